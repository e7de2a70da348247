/*
 * Holds religious birthday content read with Gson: string lists for Islamic, Christian and Hindu
 * images and icons, plus a message string for each faith. Callers pass a path, and each lookup
 * picks the field whose JSON key the path contains. Any other path throws
 * IllegalArgumentException.
 */
package com.pritavel.imagesnquotes.jsonmodels

import com.google.gson.annotations.SerializedName

data class Religious(
    @SerializedName("IslamicBirthdayImages")
    var islamicBirthdayImages: ArrayList<String> = ArrayList(),
    @SerializedName("ChristianBirthdayImages")
    var christianBirthdayImages: ArrayList<String> = ArrayList(),
    @SerializedName("HinduBirthdayImages")
    var hinduBirthdayImages: ArrayList<String> = ArrayList(),
    @SerializedName("icons")
    var icons: ArrayList<String> = ArrayList(),
    @SerializedName("Islamic Birthday Messages")
    var islamicBirthdayMessages: String? = null,
    @SerializedName("Christian Birthday Messages")
    var christianBirthdayMessages: String? = null,
    @SerializedName("Hindu Birthday Messages")
    var hinduBirthdayMessages: String? = null,
) {
    /**
     * Branches are tried in order and the first key found in the path wins, so
     * "x/HinduBirthdayImages/icons" returns the Hindu list, not icons. The stored list itself is
     * returned, not a copy.
     */
    fun getImagesList(path: String): List<String> {
        return when {
            path.contains("IslamicBirthdayImages") -> islamicBirthdayImages
            path.contains("ChristianBirthdayImages") -> christianBirthdayImages
            path.contains("HinduBirthdayImages") -> hinduBirthdayImages
            path.contains("icons") -> icons
            else -> throw IllegalArgumentException("Not expected path $path")
        }
    }

    /**
     * Returns null when that message was never set. Paths naming an image key also throw here.
     */
    fun getQuotes(path: String): String? =
        when {
            path.contains("Islamic Birthday Messages") -> islamicBirthdayMessages
            path.contains("Christian Birthday Messages") -> christianBirthdayMessages
            path.contains("Hindu Birthday Messages") -> hinduBirthdayMessages
            else -> throw IllegalArgumentException("Not expected path $path")
        }

}
