/*
 * Gson model holding image lists keyed by age band, from "1to10" through "51to60", plus an "icons"
 * list. getImagesList picks one of these lists from a path's prefix.
 */
package com.pritavel.imagesnquotes.jsonmodels

import com.google.gson.annotations.SerializedName

data class AgeSpecific(
    @SerializedName("1to10")
    var oneTo10: ArrayList<String> = arrayListOf(),
    @SerializedName("11to20")
    var elevenTo20: ArrayList<String> = arrayListOf(),
    @SerializedName("21to30")
    var twentyOneTo30: ArrayList<String> = arrayListOf(),
    @SerializedName("31to40")
    var thirtyOneTo40: ArrayList<String> = arrayListOf(),
    @SerializedName("41to50")
    var fortyOneTo50: ArrayList<String> = arrayListOf(),
    @SerializedName("51to60")
    var fiftyOneTo60: ArrayList<String> = arrayListOf(),
    @SerializedName("icons")
    var icons: ArrayList<String> = arrayListOf()


) {
    /**
     * Prefixes are tested in order, and "11to20" does not start with "1to10", so each band
     * resolves to its own list. An empty or unknown path throws IllegalArgumentException. The
     * stored list itself is returned.
     */
    fun getImagesList(path: String): List<String> {
        val list = when {
            path.startsWith("1to10") -> oneTo10
            path.startsWith("11to20") -> elevenTo20
            path.startsWith("21to30") -> twentyOneTo30
            path.startsWith("31to40") -> thirtyOneTo40
            path.startsWith("41to50") -> fortyOneTo50
            path.startsWith("51to60") -> fiftyOneTo60
            path.startsWith("icons") -> icons
            else ->
                throw IllegalArgumentException("Not expected path $path")
        }
        return list
    }
}
