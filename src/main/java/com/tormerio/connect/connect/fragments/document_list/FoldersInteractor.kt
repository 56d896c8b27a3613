/*
 * Keeps the folder selection in step with each new list of available filters. onInit listens to
 * availableFilters paired with the latest section. For every non-empty list it first checks that
 * the chosen folder is still offered, then picks a default folder when none is set, and then
 * publishes the list and ends the reload flag. Selection state lives in allSelectedFilters and
 * defaultFolderId, which the helpers below read and rewrite.
 */
package com.tormerio.connect.connect.fragments.document_list

import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.extensions.isFolders
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.helpers.LastFolderMySavedHelper
import com.tormerio.connect.connect.models.document.Filter
import com.tormerio.connect.connect.models.document.SearchFilter
import com.tormerio.connect.connect.models.section.Section

import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom

import javax.inject.Inject

class FoldersInteractor(
    private val defaultFolderId: Variable<Int>,
    availableFilters: Observable<List<SearchFilter>>,
    section: VariableWithoutInit<Section>
) : DocumentsFilterInteractor(availableFilters, section) {

    @Inject
    lateinit var lastFolderMySavedHelper: LastFolderMySavedHelper

    init {
        // Fills lastFolderMySavedHelper, which preselectFolder reads on every non-empty filter
        // list.
        DaggerContainer.connectComponent.inject(this)
    }

    override fun onInit() {
        // withLatestFrom drops filter lists that arrive before section has emitted at least once.
        availableFilters.withLatestFrom(section.observable)
            .subscribe { (responseFilters, section) ->
                if (responseFilters.isEmpty()) {
                    filtersForDisplay.value = responseFilters
                    areFiltersBeingReloaded.value = false
                    return@subscribe
                }
                // Merges every filter's visibleByDefaultValues into one list, keeping the response
                // order.
                val allFilters = responseFilters.flatMap { it.visibleByDefaultValues.map { it } }

                // This runs first because clearing a vanished folder resets defaultFolderId to -1,
                // which lets preselectFolder pick a new one in the same pass.
                ensureAllSelectedFoldersAreStillAvailable(allFilters)
                preselectFolder(allFilters)

                filtersForDisplay.value = responseFilters
                areFiltersBeingReloaded.value = false

            }.addTo(disposables)
    }

    private fun preselectFolder(allFilters: List<Filter>) {
        // -1 marks that no default folder is chosen.
        if (defaultFolderId.value == -1) {
            val firstFilterValue = allFilters.firstOrNull()

            if (firstFilterValue != null && firstFilterValue.isFolders()) {
                // filterParameter must be numeric text here for toInt to succeed.
                defaultFolderId.value = firstFilterValue.filterParameter.toInt()
            }

            // Restore the folder that was selected last time, if it is still offered
            val lastSelectedFolder = lastFolderMySavedHelper.getLastSelectedFilterFolderFromDataBase()
            if (lastSelectedFolder != "") {
                val filter = allFilters.firstOrNull { it.filterParameter == lastSelectedFolder }
                // The selection is cleared even when no offered filter matches. For example, with
                // "12" saved and ["5","12"] offered, the selection becomes the "12" filter and
                // defaultFolderId becomes 5.
                allSelectedFilters.clear()
                filter?.let {
                    allSelectedFilters.add(it)
                }
            }
        }
    }

    private fun ensureAllSelectedFoldersAreStillAvailable(allFilters: List<Filter>) {

        // Compares only the first selected filter. When the selection is empty, no match is found
        // and everything is cleared.
        val newFolderParameters = allFilters.firstOrNull { filter ->
            filter.filterParameter == allSelectedFilters.getOrNull(0)?.filterParameter
        }

        if (newFolderParameters != null) {
            // Swaps the stale entry for the instance from the new response.
            allSelectedFilters.removeAt(0)
            allSelectedFilters.add(newFolderParameters)
        } else {
            clearSelectedFolders()
        }
    }

    private fun clearSelectedFolders() {
        defaultFolderId.value = -1
        allSelectedFilters.clear()
    }
}
