/*
 * Builds an "invoke_search" usage event. Its chained with… methods store the term, type and
 * section under fixed keys through the inherited withParameter, and each returns this, before
 * report() is called.
 */
package com.tormerio.connect.connect.usage.firebase_usage

import com.tormerio.connect.connect.fragments.search.SuggestionSource

class InvokeSearchEvent: FirebaseUsageEvent() {

    companion object {
        /**
         * A missing source and a typed keyword both give None, so the reported type cannot tell
         * them apart. For example, recentSearches gives "saved".
         */
        fun getTypeSearchKeyWords(suggestionSource: SuggestionSource?): TypeSearchKeyWords {
            return when (suggestionSource) {
                null -> TypeSearchKeyWords.None
                SuggestionSource.connect -> TypeSearchKeyWords.Suggestion
                SuggestionSource.recentSearches -> TypeSearchKeyWords.Saved
                SuggestionSource.typedKeyword -> TypeSearchKeyWords.None
            }
        }
    }

    init {
        eventName = "invoke_search"
    }

    enum class Parameter(val value: String) {
        SearchTerm("search_term"),

        Type("type"),
        Section("section")
    }

    fun withSearchTerm(searchTerm: String) : InvokeSearchEvent {
        withParameter(Parameter.SearchTerm.value, searchTerm)
        return this
    }


    fun withType(type: TypeSearchKeyWords) : InvokeSearchEvent {
        withParameter(Parameter.Type.value, type.value)
        return this
    }

    fun withSection(section: String) : InvokeSearchEvent {
        withParameter(Parameter.Section.value, section)
        return this
    }

    /**
     * The Type and Section keys go in the first list, and only the SearchTerm key goes in the
     * second.
     */
    override fun report() {
        report(Parameter.values().filter { parameter -> parameter != Parameter.SearchTerm }.map { parameter -> parameter.value },
            Parameter.values().filter { parameter -> parameter == Parameter.SearchTerm }.map { parameter -> parameter.value }
        )
    }
}
