package com.pritavel.imagesnquotes.jsonmodels

import p8.b_2

/**
 * Not a data class, so instances compare by identity.
 */
class Daughter(
    @b_2("Cards")
    var cards: ArrayList<String> = arrayListOf(),
    @b_2("Quotes")
    var quotes: String? = null
)
