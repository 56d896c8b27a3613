/*
 * Holds the state of one filter in the filters bar: which value is selected, plus the extra values
 * the user has picked ("your selection"). At construction it chooses the initial value through the
 * interactor. It then restores the saved extra picks under a key built from the section and filter
 * names, and drops any that are no longer offered. filterSelected is the path a pick takes: it
 * reports usage, appends and saves a new extra pick, updates selectedFilter and passes the old and
 * new values to the interactor.
 */
package com.tormerio.connect.connect.fragments.document_list

import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.interactors.FiltersInteractor
import com.tormerio.connect.connect.models.document.Filter
import com.tormerio.connect.connect.models.document.FilterType
import com.tormerio.connect.connect.models.document.SearchFilter
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType
import com.tormerio.connect.connect.usage.firebase_usage.FilterSelectedEvent

class FilterViewModel(
    var searchFilter: SearchFilter,
    private val interactor: DocumentsFilterInteractor
) {

    private var isLastFilterIndexSelected = false

    /**
     * Only onLockFilter changes this; while it is true the adapter's click listener ignores taps,
     * so no popup opens.
     */
    var isLocked = false
        private set

    val selectedFilter: Variable<Filter>
    private var selectedFilterIndex = 0

    /**
     * Replaced by the loaded list at init, then trimmed to values still present in
     * userSelectableExtraValues.
     */
    var yourSelectionValues: MutableList<Filter> = mutableListOf()

    init {
        // With defaults [A, B] and extras [X], the first of A, B, X that the interactor reports
        // selected wins, else A. A null or empty default list yields a placeholder showing the
        // localized no-content text.
        selectedFilter = if (searchFilter.visibleByDefaultValues.isNullOrEmpty().not()) {
            val firstSelected = (searchFilter.visibleByDefaultValues + searchFilter.userSelectableExtraValues).firstOrNull {
                interactor.isSelected(it)
            }
            val selected = firstSelected ?: searchFilter.visibleByDefaultValues[0]
            Variable(selected)
        } else {
            val localizedString = ConnectApp.context.getString(R.string.no_content_available)
            Variable(Filter(filterDisplay = localizedString))
        }

        // Loading must come first, because it replaces the whole list that the pruning step then
        // filters.
        tryToLoadFromFile()
        removeNonExistingValuesFromYourSelection()
    }

    fun getSelectedFilterIndex(): Int {
        // An extra value is not among the defaults, so indexOf gives -1 and 0 is returned; with
        // defaults [A, B, C] and B selected it returns 1.
        val index = searchFilter.visibleByDefaultValues.indexOf(selectedFilter.value)
        return if (index == -1) 0 else index
    }

    fun isLastFilterIndexSelected(): Boolean {
        return getSelectedFilterIndex() == searchFilter.visibleByDefaultValues.lastIndex
    }

    /**
     * Null when the interactor has no section name; then nothing is loaded or saved.
     */
    fun getSharedPrefsName(): String? {
        interactor.getSectionName()?.let {
            return "selected_${it}_${searchFilter.name}"
        }
        return null
    }

    private fun removeNonExistingValuesFromYourSelection() {
        val iterator = yourSelectionValues.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (searchFilter.userSelectableExtraValues.contains(next).not()) {
                iterator.remove()
            }
        }
    }

    fun filterSelected(filter: Filter, eventType: FilterSelectedEvent.Type) {
        sendFilterUsage(eventType, searchFilter.name, filter.filterDisplay)


        val oldSelected = this.selectedFilter.value
        // Only a value in neither the defaults nor your selection is appended and saved, so
        // repeated picks add no duplicates.
        val alreadyInSelection = (searchFilter.visibleByDefaultValues.asSequence() + yourSelectionValues).contains(filter)
        if (alreadyInSelection.not()) {
            yourSelectionValues.add(filter)
            tryToSaveToFile()
        }

        this.selectedFilter.value = filter

        // Runs after selectedFilter changes and receives the previous value, so the interactor
        // sees both sides of the swap.
        interactor.swapSelectionOfFilters(filter, oldSelected)
    }

    private fun sendFilterUsage(type: FilterSelectedEvent.Type, category: String, selection: String) {
        val sectionName = getSectionName()
        if (sectionName != null) {
            FilterSelectedEvent()
                .withType(type)
                .withCategory(category)
                .withSelection(selection)
                .withSection(sectionName)
                .report()
        }
    }


    /**
     * Null for any other view type, and then sendFilterUsage reports nothing.
     */
    private fun getSectionName(): String? {
        return when (section.type) {
            ViewType.Section -> {
                if (section.menuItemId.contains("Risk_")) {
                    "Risk - ${section.title}"
                } else {
                    section.title
                }
            }
            ViewType.Search, ViewType.Map, ViewType.RiskRatingsMap -> section.type.value
            else -> null
        }
    }

    val section: Section
        get() = interactor.getSection()

    fun isFilterExtended(): Boolean {
        return (searchFilter.userSelectableExtraValues?.any() == true) && (searchFilter.type == FilterType.extendedSelection.value)
    }

    private fun tryToLoadFromFile() {
        getSharedPrefsName()?.let { sharedPrefsName ->
            FiltersInteractor.loadFilters(sharedPrefsName)?.let { loadedFilters ->
                yourSelectionValues = loadedFilters.toMutableList()
            }
        }
    }

    private fun tryToSaveToFile() {
        getSharedPrefsName()?.let {
            FiltersInteractor.saveFilters(yourSelectionValues, it)
        }
    }

    fun isFilterWithName(name: String): Boolean {
        return searchFilter.name == name
    }

    fun onUpdateFilter(filter: SearchFilter) {
        // Only the definition is replaced; selectedFilter and yourSelectionValues are not
        // recomputed.
        searchFilter = filter
    }

    fun onResetFilter() {
        // first() throws NoSuchElementException if the default list is empty.
        selectedFilter.value = searchFilter.visibleByDefaultValues.first()
    }

    fun onLockFilter(shouldLock: Boolean) {
        isLocked = shouldLock
    }
}
