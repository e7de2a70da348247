/*
 * Gson model for one category: its "Cards" list, empty by default, and optional "Quotes" text.
 */
package com.pritavel.imagesnquotes.jsonmodels

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class Funny(
    @SerializedName("Cards")
    var cards: ArrayList<String> = ArrayList(),
    @SerializedName("Quotes")
    var quotes: String? = null
)
