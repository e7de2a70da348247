/*
 * Gson model holding one optional string read from the "Quotes" key.
 */
package com.pritavel.imagesnquotes.jsonmodels

import com.google.gson.annotations.SerializedName

data class Top100Messages(
    @SerializedName(
        "Quotes"
    ) var quotes: String? = null

)
