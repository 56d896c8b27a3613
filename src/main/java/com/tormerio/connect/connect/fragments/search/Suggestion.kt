/*
 * Pairs a suggested keyword with the source that produced it.
 */
package com.tormerio.connect.connect.fragments.search

data class Suggestion(
    val source: SuggestionSource,
    val value: String,
)
