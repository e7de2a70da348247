/*
 * Gson model of "Cards" strings and a nullable "Quotes" string, empty by default.
 */
package com.pritavel.imagesnquotes.jsonmodels

import com.google.gson.annotations.SerializedName

class Brother(
    @SerializedName("Cards")
    var cards: ArrayList<String> = arrayListOf(),
    @SerializedName("Quotes")
    var quotes: String? = null
)
