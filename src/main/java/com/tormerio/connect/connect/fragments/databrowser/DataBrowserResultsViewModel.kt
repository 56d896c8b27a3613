/*
 * Keeps a paged list of data-browser results, with one cached list per Period. The caller first
 * passes in the checked-filters stream. Each filter change then clears the cache, and each period
 * change either restores that period's cached list or resets the list and loads it. loadData asks
 * dataBrowserProvider for the page at the current offset, reports progress on isLoading and
 * failures on errorType, and on success appends the page to currentlyVisibleResultsData and caches
 * it under its period. All subscriptions live in compositeDisposable until onCleared.
 */
package com.tormerio.connect.connect.fragments.databrowser

import androidx.lifecycle.ViewModel
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.databrowser.CheckedFilters
import com.tormerio.connect.connect.models.databrowser.DataBrowserResult
import com.tormerio.connect.connect.models.databrowser.DataBrowserResultsDataByTab
import com.tormerio.connect.connect.models.databrowser.DataBrowserResultsParams
import com.tormerio.connect.connect.models.menu.MenuElement
import com.tormerio.connect.connect.models.menu.MenuItem
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.usage.events.DataBrowserEvent
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The defaults let it be built with no arguments; dataSetId and menuElement.title go into every
 * results request, and the title also goes into usage events.
 */
open class DataBrowserResultsViewModel(
        val dataSetId: Int = 0,
        val menuElement: MenuElement = MenuElement(MenuItem())) : ViewModel(), AppScreenUsageSending {

    @Inject
    lateinit var dataBrowserProvider: DataBrowserProvider

    /**
     * Must be set through setUpCheckedFiltersObservable before loadMore runs or a period is
     * chosen, since both read it.
     */
    lateinit var checkedFilters: Observable<CheckedFilters>

    override var usageScreenId: UsageScreenId = UsageScreenId.DataBrowserResults

    /**
     * The list the screen shows; its offset and hasMore decide which page is requested next.
     */
    var currentlyVisibleResultsData: DataBrowserResultsDataByTab = DataBrowserResultsDataByTab()
    val isLoading: PublishSubject<Boolean> = PublishSubject.create()
    val errorType: PublishSubject<ErrorType> = PublishSubject.create()

    /**
     * Per-period cache, emptied on every filter change and on every failed request, so switching
     * back to a period that has an entry sends no request.
     */
    val resultsMap = HashMap<Period, DataBrowserResultsDataByTab>()

    val selectedFiltersCount = Variable(0)
    val period = VariableWithoutInit<Period>()

    val isMonthly: Boolean get() = period.value == Period.Monthly

    fun setPeriod(newPeriod: Period) {
        period.value = newPeriod
    }

    /**
     * The filter subscription is made before the period subscription; with withLatestFrom, period
     * values set before checkedFilters has emitted anything are dropped.
     */
    fun setUpCheckedFiltersObservable(checkedFilters: Observable<CheckedFilters>) {
        this.checkedFilters = checkedFilters
        onSelectedFilters()
        subscribeOnPeriodAndList()
    }

    open fun loadData(checkedFilters: CheckedFilters) {
        // With no period chosen or no filters checked, nothing is requested and isLoading is left
        // untouched.
        if (period.value != null && !checkedFilters.filters.isEmpty()) {
            // Captured so that a response arriving after the user switched period is not written
            // into the other period's list.
            val requestedPeriod = period.value
            isLoading.onNext(true)
            dataBrowserProvider.getDataBrowserResults(
                    params = DataBrowserResultsParams(
                            filters = checkedFilters,
                            dataSetId = dataSetId,
                            dataSetName = menuElement.title,
                            offset = currentlyVisibleResultsData.offset
                    ),
                    callbackError = { error ->
                        isLoading.onNext(false)
                        resultsMap.clear()
                        this@DataBrowserResultsViewModel.errorType.onNext(error)
                    },
                    callback = { elements: List<DataBrowserResult>, offset: Int, hasMore: Boolean ->
                        isLoading.onNext(false)
                        if (period.value == requestedPeriod) {
                            currentlyVisibleResultsData.offset = offset
                            currentlyVisibleResultsData.hasMore = hasMore
                            currentlyVisibleResultsData.results.value = mergeNewestResults(elements)
                            // Caches a new holder with the merged list, so after pages at offsets
                            // 0 and 20 the entry holds both pages and the offset the provider
                            // returned.
                            resultsMap[requestedPeriod!!] = DataBrowserResultsDataByTab(hasMore, offset, currentlyVisibleResultsData.results.value!!)
                        }
                    })
        }
    }

    fun loadMore() {
        if (currentlyVisibleResultsData.hasMore) {
            // Cleared before the request so repeated calls send only one request until the
            // callback sets hasMore again.
            currentlyVisibleResultsData.hasMore = false
            loadData(checkedFilters.blockingFirst())
        }
    }

    /**
     * Every error except ForbiddenError lets the screen offer a refresh.
     */
    fun isDataEnabledToRefreshForError(errorType: ErrorType): Boolean = !(errorType == ErrorType.ForbiddenError)

    val errorViewId: Int = R.id.databrowser_error_view

    val compositeDisposable = CompositeDisposable()

    init {
        // Runs during construction, so dataBrowserProvider is set before any other method can be
        // called.
        DaggerContainer.connectComponent.inject(this)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * With results null, the next mergeNewestResults returns the page alone instead of appending
     * to the old list.
     */
    fun resetListState() {
        currentlyVisibleResultsData.offset = 0
        currentlyVisibleResultsData.hasMore = false
        currentlyVisibleResultsData.results.value = null
    }

    open fun sendShowingTabUsage(frequency: String) {
        DataBrowserEvent()
                .withEventName(DataBrowserEvent.EventName.ShowingTab.toString(menuElement.title, frequency))
                .report()
    }

    /**
     * Empty here; being open, a subclass may report tab switches.
     */
    open fun sendSwitchTabUsage(frequency: String) {
    }

    private fun onSelectedFilters() {
        // Pages fetched for the old filters no longer apply, so every cached period and the
        // visible list are dropped; no load starts until the period emits again.
        checkedFilters.subscribe { filters ->
            selectedFiltersCount.value = filters.filters.size
            resultsMap.clear()
            currentlyVisibleResultsData.results.value = null
        }.addTo(compositeDisposable)
    }

    private fun subscribeOnPeriodAndList() {
        period.observable
                .withLatestFrom(checkedFilters) { period, checkedFilters -> Pair(period, checkedFilters) }
                .subscribe { pair ->
                    if (resultsMap.containsKey(pair.first)) {
                        // Restores paging state as well as the list, so loadMore continues from
                        // where that period stopped.
                        currentlyVisibleResultsData.offset = resultsMap[pair.first]!!.offset
                        currentlyVisibleResultsData.hasMore = resultsMap[pair.first]!!.hasMore
                        currentlyVisibleResultsData.results.value = resultsMap[pair.first]!!.results.value
                    } else {
                        resetListState()
                        loadData(pair.second)
                    }
                }.addTo(compositeDisposable)
    }

    // Appends a new page to the current results; when the page continues the last
    // filter of the previous page, its geographies are merged into that entry.
    private fun mergeNewestResults(elements: List<DataBrowserResult>): List<DataBrowserResult>? {
        val results = currentlyVisibleResultsData.results.value?.toMutableList()
        val newElements: MutableList<DataBrowserResult> = elements.toMutableList()
        if (results != null && results.isNotEmpty()) {
            // Example: if the old list ends with filter 7 holding [a, b] and the page is [7:[c],
            // 8:[d]], the result ends with 7:[a, b, c], 8:[d].
            if (newElements.isNotEmpty() && results.last().filterId == newElements.first().filterId) {
                val newGeographies = newElements.removeAt(0).geographies
                val newList = results.last().geographies.toMutableList()
                newList.addAll(newGeographies)
                results.last().geographies = newList
            }
            results.addAll(newElements)
            return results
        }
        return newElements
    }
}
