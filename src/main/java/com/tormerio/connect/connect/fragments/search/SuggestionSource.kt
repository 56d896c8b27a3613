/*
 * Origins a search suggestion can come from, used to tag each Suggestion.
 */
package com.tormerio.connect.connect.fragments.search

enum class SuggestionSource { recentSearches, connect, typedKeyword }
