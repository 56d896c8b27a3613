/*
 * Holds the state of a pitchbook search screen and pages results in from IPitchbookProvider. Each
 * keyword value runs reload, which clears results, goes back to page 1 and starts a new load
 * generation; loadMore then asks for the next page and appends it. Each load remembers its
 * generation, so replies that belong to an older keyword or reload are ignored. Paging stops once
 * a page returns fewer than pitchbookSearchHits items.
 */
package com.tormerio.connect.connect.fragments.pitchbook.search

import androidx.lifecycle.ViewModel
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.pitchbook.PitchbookSearchResultData
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.providers.IPitchbookProvider
import com.tormerio.connect.connect.usage.events.PitchbookEvent
import com.tormerio.connect.connect.usage.events.PitchbookSearchEvent
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class PitchbookSearchViewModel(val initialKeyword: String) : ViewModel(), AppScreenUsageSending {

    @Inject
    lateinit var pitchbookProvider: IPitchbookProvider

    override var usageScreenId = UsageScreenId.PitchbookSearch

    val keyword = Variable(initialKeyword)
    val isLoading = Variable(false)
    var isLoadingMore = Variable(false)
    val errorType = VariableWithoutInit<ErrorType>()
    val results = VariableWithoutInit<List<PitchbookSearchResultData>>()
    var page = 1
    var hasMore = true
    /**
     * Incremented by each reload; load callbacks compare their captured value with it to drop
     * stale replies.
     */
    private var loadGeneration = 0
    val pitchbookSearchHits = 10

    // Observables in this class
    val compositeDisposable = CompositeDisposable()

    init {
        DaggerContainer.connectComponent.inject(this)
        sendUsage(PitchbookEvent.Type.SearchResultsOpen)

        // Every value that keyword emits starts a fresh search through reload.
        keyword.observable.subscribe {
            reload()
        }.addTo(compositeDisposable)
    }

    fun sendUsage(type: PitchbookEvent.Type) {
        PitchbookEvent().withType(type).report()
    }

    fun reload() {
        isLoading.value = true
        results.value = null
        hasMore = true
        page = 1
        loadGeneration++
        load()
        PitchbookSearchEvent().withSearchTerm(keyword.value).report()
    }

    fun loadMore() {
        // Returns early when the last page was short or a page request is already in flight, so
        // page advances only once per outstanding request.
        if (!hasMore || isLoadingMore.value!!) {
            return
        }
        isLoadingMore.value = true

        page++
        load()
    }

    private fun load() {
        val generation = loadGeneration
        pitchbookProvider.getPitchbookSearchResults(keyword.value,
          page,
          {
              if (generation != loadGeneration) return@getPitchbookSearchResults
              isLoading.value = false
              isLoadingMore.value = false
              errorType.value = it
          }) { result ->
            if (generation != loadGeneration) return@getPitchbookSearchResults
            isLoading.value = false
            isLoadingMore.value = false
            // A page with fewer than 10 items is taken as the last one, e.g. pages of 10 and then
            // 4 leave 14 results and hasMore false.
            if (result.size < pitchbookSearchHits)
                hasMore = false
            // After reload, results is null, so the first page replaces the list and later pages
            // are appended to it.
            results.value = results.value?.plus(result) ?: result
        }
    }

    var isHidden = true

}
