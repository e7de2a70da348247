/*
 * Maps a Gson-parsed JSON object with keys Brother, Dad, Daughter, Mom, Sister, Uncle and icons,
 * pre-filling each member so absent keys give empty values. Callers pass a path whose start names
 * a key, and both lookups pick a member by that prefix.
 */
package com.pritavel.imagesnquotes.jsonmodels

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class Family(
    @SerializedName("Brother")
    var brother: Brother? = Brother(),
    @SerializedName("Dad")
    var dad: Dad? = Dad(),
    @SerializedName("Daughter")
    var daughter: Daughter? = Daughter(),
    @SerializedName("Mom")
    var mom: Mom? = Mom(),
    @SerializedName("icons")
    var icons: ArrayList<String> = ArrayList(),
    @SerializedName("Sister")
    var sister: Sister? = Sister(),
    @SerializedName("Uncle")
    var uncle: Uncle? = Uncle()
) {
    /**
     * Matching is by prefix only, so "Mom/a.png" returns mom.cards; a null member fails at its !!,
     * and an unknown prefix throws IllegalArgumentException.
     */
    fun getImagesList(path: String): List<String> {
        val temp = when {
            path.startsWith("Brother") -> brother!!.cards
            path.startsWith("Dad") -> dad!!.cards
            path.startsWith("Daughter") -> daughter!!.cards
            path.startsWith("Mom") -> mom!!.cards
            path.startsWith("Sister") -> sister!!.cards
            path.startsWith("Uncle") -> uncle!!.cards
            path.startsWith("icons") -> icons
            else -> throw IllegalArgumentException("Not expected path $path")
        }
        return temp
    }

    /**
     * There is no icons branch, so an "icons" path throws here even though getImagesList accepts
     * it.
     */
    fun getQuotes(path: String): String? {
        return when {
            path.startsWith("Brother") -> brother!!.quotes
            path.startsWith("Dad") -> dad!!.quotes
            path.startsWith("Daughter") -> daughter!!.quotes
            path.startsWith("Mom") -> mom!!.quotes
            path.startsWith("Sister") -> sister!!.quotes
            path.startsWith("Uncle") -> uncle!!.quotes
            else -> throw IllegalArgumentException("Not expected path $path")
        }
    }
}
