/*
 * Gson model pairing a card string list with an optional quotes string.
 */
package com.pritavel.imagesnquotes.jsonmodels

import com.google.gson.annotations.SerializedName

class Uncle(
    @SerializedName("Cards")
    var cards: ArrayList<String> = ArrayList(),
    @SerializedName("Quotes") var quotes: String? = null,
)
