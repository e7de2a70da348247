package com.pritavel.imagesnquotes.jsonmodels

import java.util.ArrayList

import p8.b_2

/**
 * By default cards is an empty list and quotes is null.
 */
data class Funny(
    @b_2("Cards")
    var cards: ArrayList<String> = ArrayList(),
    @b_2("Quotes")
    var quotes: String? = null
)
