/*
 * Gson model with a "Cards" string list and an optional "Quotes" string.
 */
package com.pritavel.imagesnquotes.jsonmodels

import com.google.gson.annotations.SerializedName

class Dad(
    @SerializedName("Cards")
    var cards: ArrayList<String> = arrayListOf(),
    @SerializedName("Quotes")
    var quotes: String? = null
)
