package com.pritavel.imagesnquotes.jsonmodels

import p8.b_2

/**
 * Cards is a list of entries; Quotes is one nullable string.
 */
data class Belated(
    @b_2("Cards")
    var cards: ArrayList<String> = arrayListOf(),
    @b_2("Quotes")
    var quotes: String? = null

)
