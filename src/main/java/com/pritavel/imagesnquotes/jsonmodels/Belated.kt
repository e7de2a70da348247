/*
 * Gson model pairing "Cards" strings with one "Quotes" string, defaulting to empty and null.
 */
package com.pritavel.imagesnquotes.jsonmodels

import com.google.gson.annotations.SerializedName

data class Belated(
    @SerializedName("Cards")
    var cards: ArrayList<String> = arrayListOf(),
    @SerializedName("Quotes")
    var quotes: String? = null

)
