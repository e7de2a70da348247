package com.pritavel.imagesnquotes.jsonmodels

import java.util.ArrayList

import p8.b_2

/**
 * Not a data class, so equals compares identity, not fields.
 */
class Mom(
    @b_2("Cards")
    var cards: ArrayList<String> = ArrayList(),
    @b_2("Quotes")
    var quotes: String? = null
)
