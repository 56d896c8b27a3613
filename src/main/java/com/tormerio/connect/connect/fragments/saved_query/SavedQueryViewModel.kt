/*
 * Loads a saved query's results through DataBrowserProvider and keeps them per frequency tab,
 * exposing loading, error and data streams to a screen. Construction injects dependencies, fetches
 * the whole query, then subscribes to frequency changes. Selecting a tab with cached results
 * copies them into the shared visible-data object. Otherwise it resets the list and fetches the
 * first page. Fetched pages are appended to the visible data and the cache only if their tab is
 * still selected when they arrive.
 */
package com.tormerio.connect.connect.fragments.saved_query

import androidx.lifecycle.ViewModel
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserProvider
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.helpers.chart.ChartType
import com.tormerio.connect.connect.models.databrowser.SavedQueryDataByTab
import com.tormerio.connect.connect.models.saved_query.Frequency
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.usage.events.DataBrowserEvent
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class SavedQueryViewModel(val queryId: String, val title: String): ViewModel(), AppScreenUsageSending {

    @Inject
    lateinit var dataBrowserProvider: DataBrowserProvider

    var isExportOnly = false

    override var usageScreenId: UsageScreenId = UsageScreenId.SavedQuery
    val isLoading = VariableWithoutInit<Boolean>()
    val errorType = PublishSubject.create<ErrorType>()
    val frequencies = Variable<List<Frequency>>(listOf())
    val currentFrequency = VariableWithoutInit<Frequency>()
    val resultsMap = hashMapOf<Frequency, SavedQueryDataByTab>()
    val errorViewId = R.id.databrowser_error_view

    val compositeDisposable = CompositeDisposable()
    /**
     * One object is mutated in place through update rather than replaced, so anything holding it
     * sees each tab switch and appended page.
     */
    var currentlyVisibleResultsData = SavedQueryDataByTab()


    private var searchOptions = ""
    private var displayDataLegend = ""
    private val dataSetName = "Saved Query"

    var numberOfDecimals = 2

    init {
        // Injection must come before loadData, because loadData uses the lateinit provider and
        // would throw if it were still unset.
        DaggerContainer.connectComponent.inject(this)
        loadData()
        setupBindings()
    }

    fun setupBindings() {
        // The first value emitted by the frequency stream is ignored, so only later selections
        // restore or fetch data.
        currentFrequency.observable.skip(1).subscribe {
            if (resultsMap.containsKey(it)) {
                currentlyVisibleResultsData.update(
                    resultsMap[it]!!.hasMore,
                    resultsMap[it]!!.offset,
                    resultsMap[it]!!.results.value)
            } else {
                resetListState()
                loadSeries()
            }
        }
    }

    fun loadData() {
        isLoading.value = true
        dataBrowserProvider.getSavedQueryResults(queryId, {
            isLoading.value = false
            errorType.onNext(it)
        }, {
            isExportOnly = it.isExportOnly
            searchOptions = it.searchOptions
            displayDataLegend = it.displayDataLegend
            numberOfDecimals = it.numDecimals
            frequencies.value = it.frequencies
            currentlyVisibleResultsData.update(it.results.hasMore, it.results.offset, it.results.dataBrowserResults)
            // The initial results are cached only when a frequency is already selected. Otherwise
            // they are shown but not stored, and choosing a tab later triggers a fetch.
            currentFrequency.value?.let { freq ->
                resultsMap[freq] =
                    SavedQueryDataByTab(
                        it.results.hasMore,
                        it.results.offset,
                        it.results.dataBrowserResults
                    )
            }
            isLoading.value = false
        })
    }

    fun loadSeries() {
        isLoading.value = true

        // Precondition: a frequency must be selected, or the !! throws.
        currentFrequency.value!!.let { freqRoom ->
            dataBrowserProvider.getSavedQueryResults(freqRoom .id,
                displayDataLegend,
                searchOptions,
                currentlyVisibleResultsData.offset, {
                    isLoading.value = false
                    // Dropping the cache entry on failure makes the next selection of this tab
                    // fetch again instead of restoring partial data.
                    resultsMap.remove(freqRoom)
                    errorType.onNext(it)
                }, {
                    // Append the new page to the results already shown, if its tab is still selected
                    if (freqRoom == currentFrequency.value) {
                        // A null list counts as empty. For example, 20 shown rows plus 20 fetched
                        // become 40, both on screen and in the cache.
                        val prevResults = currentlyVisibleResultsData.results.value?.toMutableList() ?: mutableListOf()

                        prevResults.addAll(it.dataBrowserResults)
                        currentlyVisibleResultsData.update(it.hasMore, it.offset, prevResults)

                        resultsMap[freqRoom] = SavedQueryDataByTab(it.hasMore, it.offset, prevResults)
                    }
                    isLoading.value = false
                }
            )
        }



    }

    fun setFrequency(frequency: Frequency) {
        currentFrequency.value = frequency
    }

    fun getChartType(): ChartType {
        val frequencyId = currentFrequency.value?.id?.lowercase() ?: ""
        // Traced through: "annual" gives Annual; "semiannual" and "quarterly" contain a matching
        // word and give Monthly, as does exactly "monthly"; "weekly" or no frequency ("") falls to
        // DailyWeekly.
        return  when {
            frequencyId == "annual" -> ChartType.DataBrowserAnnual
            frequencyId.contains("annual") || frequencyId.contains("quarterly") || frequencyId == "monthly" -> ChartType.DataBrowserMonthly
            else -> ChartType.DataBrowserDailyWeekly
        }
    }

    fun loadMore() {
        if (currentlyVisibleResultsData.hasMore) {
            // Clearing hasMore before the fetch blocks repeat requests while a page is loading. A
            // successful response sets it again, and a failure leaves it false.
            currentlyVisibleResultsData.hasMore = false
            loadSeries()
        }
    }

    fun resetListState() {
        // Offset 0 and no results make the next loadSeries start from the first page.
        currentlyVisibleResultsData.update(hasMore = false, offset = 0, results = null)
    }

    /**
     * Reports a tab-shown event under the fixed dataset name.
     */
    fun sendShowingTabUsage(frequency: String) {
        DataBrowserEvent().withEventName(
            DataBrowserEvent.EventName.ShowingTab.toString(
            dataSetName,
            frequency
        )
        ).report()
    }

}
