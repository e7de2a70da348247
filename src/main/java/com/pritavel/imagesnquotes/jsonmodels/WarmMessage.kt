/*
 * Holds birthday content parsed by Gson under "Lovely" and "Ultimate" keys, as string lists and
 * message strings. Each lookup picks the field whose JSON key appears in the given path. Any other
 * path is rejected with IllegalArgumentException.
 */
package com.pritavel.imagesnquotes.jsonmodels

import com.google.gson.annotations.SerializedName

data class WarmMessage(
    @SerializedName("LovelyBirthdayImages")
    var lovelyBirthdayImages: ArrayList<String> = ArrayList(),
    @SerializedName("Lovely Birthday Messages")
    var lovelyBirthdayMessages: String? = null,
    @SerializedName("Ultimate Birthday Messages")
    var ultimateBirthdayMessages: String? = null,
    @SerializedName("icons")
    var icons: ArrayList<String> = ArrayList(),
    @SerializedName("UltimateBirthdayImages")
    var ultimateBirthdayImages: ArrayList<String> = ArrayList()
) {

    /**
     * Checks run in order, so a path holding both "LovelyBirthdayImages" and "icons" returns the
     * Lovely list.
     */
    fun getImagesList(path: String): List<String> {
        return when {
            path.contains("LovelyBirthdayImages") -> lovelyBirthdayImages
            path.contains("UltimateBirthdayImages") -> ultimateBirthdayImages
            path.contains("icons") -> icons
            else -> throw IllegalArgumentException("Not expected path $path")
        }
    }

    /**
     * The inferred type is String?, null when the message was never set. Image paths such as
     * "UltimateBirthdayImages" throw here.
     */
    fun getQuotes(path: String)  =
        when {
            path.contains("Lovely Birthday Messages") -> lovelyBirthdayMessages
            path.contains("Ultimate Birthday Messages") -> ultimateBirthdayMessages
            else -> throw IllegalArgumentException("Not expected path $path")
        }
}
