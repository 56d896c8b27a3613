/*
 * Turns keyword edits and submissions into reactive streams. Edits are debounced and mapped to
 * suggestion lists. Each submission is remembered, reported to usage analytics, added to recent
 * searches and then published to subscribers.
 */
package com.tormerio.connect.connect.fragments.search

import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.usage.firebase_usage.FirebaseUsageSectionHelper
import com.tormerio.connect.connect.usage.firebase_usage.InvokeSearchEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SearchViewModel(
    private val interactor: SearchInteractor,
    private val section: Section,
) {

    var lastSubmitted: String? = null

    var keywordChanged = Variable("")
    val keywordSubmitted: PublishSubject<String> = PublishSubject.create()

    /**
     * switchMap drops the lookup for an older keyword once a newer one arrives. For example,
     * typing "ab" then "abc" within 500 ms queries only "abc". A non-empty keyword such as "tax"
     * yields the connect suggestions with Suggestion(typedKeyword, "tax") appended last.
     */
    var suggestions: Observable<List<Suggestion>> =
        keywordChanged
            .observable
            .debounce(500, TimeUnit.MILLISECONDS)
            .switchMap {
                if (it.isEmpty()) interactor.getRecentSearchesSuggestions()
                else interactor.getConnectSuggestions(it).map { responses -> responses + Suggestion(SuggestionSource.typedKeyword, it) }
            }

    fun submitQuery(keyword: String, suggestionSource: SuggestionSource? = null) {
        // lastSubmitted is set before keywordSubmitted emits, so subscribers already see the new
        // keyword there.
        lastSubmitted = keyword
        sendUsage(keyword, suggestionSource)
        interactor.insertKeywordToRecentSearches(keyword)
        keywordSubmitted.onNext(keyword)
    }

    fun sendUsage(keyword: String, suggestionSource: SuggestionSource?) {
        InvokeSearchEvent()
            .withSearchTerm(keyword)
            .withType(InvokeSearchEvent.getTypeSearchKeyWords(suggestionSource))
            .withSection(FirebaseUsageSectionHelper.getSectionName(section))
            .report()
    }


}
