package com.pritavel.imagesnquotes.jsonmodels

import p8.b_2

/**
 * Cards defaults to empty; Quotes stays null unless set.
 */
class Dad(
    @b_2("Cards")
    var cards: ArrayList<String> = arrayListOf(),
    @b_2("Quotes")
    var quotes: String? = null
)
