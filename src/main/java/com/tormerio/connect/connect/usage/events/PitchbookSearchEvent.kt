/*
 * Builds the "pitchbook_search" usage event with one search term and reports it through the shared
 * Firebase checks.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.usage.firebase_usage.FirebaseUsageEvent

class PitchbookSearchEvent : FirebaseUsageEvent() {

    enum class Parameter(val value: String) {
        SearchTerm("search_term")
    }

    init {
        eventName = "pitchbook_search"
    }

    fun withSearchTerm(searchTerm: String): PitchbookSearchEvent {
        withParameter(Parameter.SearchTerm.value, searchTerm)
        return this
    }

    /**
     * The search term is obligatory, so if it is unset or blank an ErrorUsageEvent is sent
     * instead.
     */
    override fun report() = report(Parameter.values().map { it.value })

}
