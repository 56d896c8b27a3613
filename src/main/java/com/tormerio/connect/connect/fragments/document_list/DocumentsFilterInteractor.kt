/*
 * Tracks which filters are selected for a section and keeps the section's dynamic filters in step
 * with them. On construction it restores saved selections, then subscribes to the available-filter
 * stream. Each emission, paired with the latest section, drops selections that are no longer
 * offered and preselects the workbench's sector filter on the first emission only. It then
 * publishes the filters for display and clears the reload flag. Selection changes go through
 * swapSelectionOfFilters, which saves the list and replaces the section with a copy carrying
 * rebuilt dynamic filters; dispose() ends the subscription.
 */
package com.tormerio.connect.connect.fragments.document_list

import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.interactors.FiltersInteractor
import com.tormerio.connect.connect.models.document.DynamicFilter
import com.tormerio.connect.connect.models.document.Filter
import com.tormerio.connect.connect.models.document.SearchFilter
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.SECTOR_FILTER_NAME
import com.tormerio.connect.connect.models.section.ViewType

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom

open class DocumentsFilterInteractor(protected val availableFilters: Observable<List<SearchFilter>>,
                                     protected val section: VariableWithoutInit<Section>) : Disposable {
    /**
     * Can hold duplicates because add() does not check; updateSection removes them with toSet.
     */
    protected var allSelectedFilters: MutableList<Filter> = mutableListOf()

    val filtersForDisplay = VariableWithoutInit<List<SearchFilter>>()
    val disposables = CompositeDisposable()
    /**
     * Starts true, goes true on every swap, and goes false only when an available-filter emission
     * is processed.
     */
    var areFiltersBeingReloaded = Variable(true)
    /**
     * Set after the first processed emission, and it gates preselectDomain so the workbench
     * preselection happens once.
     */
    var initialized = false


    init {
        onInit()
    }

    open protected fun onInit() {
        tryToLoadFromFile()


        // withLatestFrom drops filter emissions that arrive before the section has emitted a
        // value.
        availableFilters.withLatestFrom(section.observable)
            .subscribe { (filters, section) ->
                val flatFilters = filters.flatMap { it.userSelectableExtraValues + it.visibleByDefaultValues }

                ensureAllSelectedFiltersAreStillAvailable(flatFilters)
                preselectDomain(flatFilters, section)
                filtersForDisplay.value = filters
                areFiltersBeingReloaded.value = false
                initialized=true
            }
            .addTo(disposables)
    }

    private fun ensureAllSelectedFiltersAreStillAvailable(allFilters: List<Filter>) {
        allSelectedFilters = allSelectedFilters.filter { allFilters.contains(it) }.toMutableList()
    }

    fun getSectionName(): String? = section.value?.menuItemId

    fun preselectDomain(allFilters: List<Filter>, section: Section) {
        // If workbenchId is empty, nothing is added; otherwise the first filter whose name is
        // SECTOR_FILTER_NAME and whose parameter equals workbenchId is appended.
        if (initialized) return
        section.workbenchId.takeIf { it.isNotEmpty() }?.let { workbenchId ->
            allFilters.firstOrNull { it.filter == SECTOR_FILTER_NAME && it.filterParameter == workbenchId }?.let {
                allSelectedFilters.add(it)
            }
        }
    }

    fun getSection() = section.value?: Section()

    fun isSelected(filter: Filter) = filter in allSelectedFilters

    /**
     * Takes the first default value of the displayed filter with this name and swaps it in for the
     * selected filter whose display text equals currentValue; if none matches, the default is only
     * added.
     */
    fun resetFilterWithName(name: String, currentValue: String?) {
        filtersForDisplay.value?.firstOrNull { it.name == name }
            ?.visibleByDefaultValues
            ?.first()
            ?.let {
                swapSelectionOfFilters(
                    it,
                    allSelectedFilters.firstOrNull { allFilter -> allFilter.filterDisplay == currentValue }
                )
            }
    }

    /**
     * The old filter is removed before saving, and it is also passed to updateSection so its
     * dynamic filter is dropped from the carried-over list.
     */
    fun swapSelectionOfFilters(newFilter: Filter, oldFilter: Filter? = null) {
        areFiltersBeingReloaded.value = true
        oldFilter?.let { allSelectedFilters.remove(it) }
        allSelectedFilters.add(newFilter)
        this.section.value?.lastSelectedFilter = newFilter
        tryToSaveToFile()
        updateSection(oldFilter)
    }

    private fun updateSection(oldFilter: Filter? = null) {
        section.value?.let {
            // Example: selected {A, B}, section dynamic [A', C'], old filter C gives [A', B'] +
            // [A'], which is de-duplicated to [A', B']. With no old filter, previous dynamic
            // filters are discarded.
            val newDynamicFilters = allSelectedFilters
                .filter{ it.filter!="NoneSearchFilter"}
                .toSet()
                .map(Filter::toDynamicFilter) +
                    getSectionOldDynamicFiltersWithoutDisabledFilter(it, oldFilter)

            this.section.value = it.copy(
                dynamicFilters = newDynamicFilters.toSet().toList()
            )
        }
    }

    private fun tryToSaveToFile() {
        section.value?.let {
            // Only sections of type ViewType.Section are persisted, keyed by menuItemId.
            if (it.type == ViewType.Section) {
                FiltersInteractor.saveFilters(allSelectedFilters, it.menuItemId)
            }
        }
    }

    private fun tryToLoadFromFile() {
        section.value?.let {
            if (it.type == ViewType.Section) {
                val from = FiltersInteractor.loadFilters(it.menuItemId)
                if (from != null) {
                    // Loaded filters replace the selection, and updateSection without an old
                    // filter makes them the section's only dynamic filters.
                    allSelectedFilters = from.toMutableList()
                    updateSection()
                }
            }
        }
    }

    private fun getSectionOldDynamicFiltersWithoutDisabledFilter(
        section: Section,
        disabledFilter: Filter?
    ): List<DynamicFilter> {
        return if (disabledFilter != null) {
            val filterToExclude = disabledFilter.toDynamicFilter()
            section.dynamicFilters.filter { it != filterToExclude }
        } else {
            listOf()
        }
    }

    override fun isDisposed() = disposables.isDisposed

    override fun dispose() = disposables.dispose()
}
