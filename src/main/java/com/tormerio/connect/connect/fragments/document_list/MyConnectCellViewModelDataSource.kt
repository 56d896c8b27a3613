/*
 * Supplies the first page of cells for the saved-items list to the paging library. The page comes
 * from the cache, from parameters preset by the factory, or from the network. On the network path,
 * folders may be fetched first, a folder and a second filter are set as the section's dynamic
 * filters, and then documents are fetched. The network and parameter paths finish in loadCells or
 * reportErrorForLoadInitial, which raise requestEnded and initialCall and hand a list to the
 * callback. Loaded cells go into the shared cacheProvider so later sources can reuse them.
 */
package com.tormerio.connect.connect.fragments.document_list

import androidx.paging.PageKeyedDataSource

import com.tormerio.connect.connect.extensions.isFolders
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.helpers.LastFolderMySavedHelper
import com.tormerio.connect.connect.interactors.SectionOpeningInteractor
import com.tormerio.connect.connect.models.document.Filter
import com.tormerio.connect.connect.models.document.GroupingResult
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.providers.DocumentListProviders.MyConnectProvider
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId

import javax.inject.Inject

/**
 * currentSection is called again at each use, so every step sees the section's current filters;
 * cacheProvider is the instance handed in by the factory.
 */
class MyConnectCellViewModelDataSource(
    var currentSection: () -> Section,
    var cacheProvider: CacheProvider
) : ParametrizedListCellViewModelDataSource() {
    @Inject
    lateinit var lastFolderMySavedHelper: LastFolderMySavedHelper
    @Inject
    lateinit var myConnectProvider: MyConnectProvider
    @Inject
    lateinit var sectionOpeningInteractor: SectionOpeningInteractor
    /**
     * Grouping from the most recent document load through loadCells; the cache branch leaves it
     * unchanged.
     */
    var groupingResults: List<GroupingResult> = listOf()

    init {
        // Fills the @Inject fields, which every loadInitial branch reads.
        DaggerContainer.connectComponent.inject(this)
    }

    //----------------------------------//
    // LifeCycle
    //----------------------------------//

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Long>,
        callback: PageKeyedDataSource.LoadInitialCallback<Long, CellViewModel>
    ) {
        // Runs on every initial load, including a cache hit.
        saveLastSelectedFolder()

        // A non-empty cache skips all requests; null page keys mean no further pages are
        // requested.
        if (cacheProvider.cacheData.isNotEmpty()) {
            requestEnded.value = true
            initialCall.value = true
            callback.onResult(cacheProvider.cacheData.toList(), null, null)
            updateCellViewModels(
                cacheProvider.cacheData,
                UsageScreenId.MySaved.value,
                sectionOpeningInteractor,
                currentSection
            )
        } else if (errorParam == null && dataParam.isEmpty()) {
            // Reached only when no error and no data were preset through setParams.
            downloadFoldersAndDocuments(callback)
        } else {
            // The preset parameters already hold an error or data, so no request is made.
            loadCellsIfPossibe(callback)
        }
    }

    private fun saveLastSelectedFolder() {
        val lastSelectedFilter = currentSection().lastSelectedFilter
        if (lastSelectedFilter != null && lastSelectedFilter.isFolders()) {
            lastFolderMySavedHelper.saveLastSelectedFilterFolder(lastSelectedFilter)
        }
    }

    private fun downloadFoldersAndDocuments(callback: PageKeyedDataSource.LoadInitialCallback<Long, CellViewModel>) {
        val lastSelectedFilter = currentSection().lastSelectedFilter

        // Folders are fetched when the last filter is a folder filter or none is chosen; any other
        // filter goes straight to the folder check.
        if (
            (lastSelectedFilter != null && lastSelectedFilter.isFolders())
            || lastSelectedFilter == null
        ) {
            // On failure the error is kept in errorParam and the cached cells are delivered.
            myConnectProvider.getFolders(
                callbackError = {
                    errorParam = it
                    reportErrorForLoadInitial(callback, cacheProvider.cacheData, errorParam!!)
                },
                callbackSuccess = {
                    if (isFolderUnavailableOrNotSelected()) {
                        onFoldersFirstLoadedOrNotAvailable(callback)
                    } else {
                        downloadDocumentsAndLoadCells(callback)
                    }
                }
            )
        } else if (isFolderUnavailableOrNotSelected()) {
            onFoldersFirstLoadedOrNotAvailable(callback)
        } else {
            downloadDocumentsAndLoadCells(callback)
        }
    }

    private fun isFolderUnavailableOrNotSelected(): Boolean {
        // Only the first filter's default values count as folders; with no filters loaded, an
        // empty list is passed.
        val firstFilter = myConnectProvider.filters.value?.firstOrNull()
        val visibleByDefaultValues = firstFilter?.visibleByDefaultValues ?: arrayListOf()
        return currentSection().isFolderUnavailableOrNotSelected(visibleByDefaultValues)
    }

    private fun onFoldersFirstLoadedOrNotAvailable(callback: PageKeyedDataSource.LoadInitialCallback<Long, CellViewModel>) {
        // The default folder is the first filter's first default value; the second filter is used
        // only when at least two filters exist.
        var firstFolder = myConnectProvider.filters.value?.firstOrNull()?.visibleByDefaultValues?.firstOrNull()
        var secondFilter: Filter? = null

        if (myConnectProvider.filters.value!!.size > 1) {
            secondFilter = myConnectProvider.filters.value?.get(1)?.visibleByDefaultValues?.firstOrNull()
        }

        val savedFolderId = lastFolderMySavedHelper.getLastSelectedFilterFolderFromDataBase()

        // A stored folder id replaces the default only if it matches a filterParameter in the
        // first filter's defaults; an unknown id keeps the default.
        if (savedFolderId != "") {
            myConnectProvider.filters.value?.firstOrNull()?.visibleByDefaultValues?.firstOrNull { it.filterParameter == savedFolderId }?.let {
                firstFolder = it
            }
        }

        // Both a folder and a second filter are required; otherwise dynamic filters are cleared
        // and an empty page is delivered without any request.
        if (firstFolder != null && secondFilter != null) {
            currentSection().dynamicFilters = (
                listOf(
                    createDynamicFilter(
                        firstFolder!!.filter,
                        firstFolder!!.filterParameter
                    ),
                    createDynamicFilter(
                        secondFilter!!.filter,
                        secondFilter.filterParameter
                    )
                )
            )
            // Both ids are compared as Int; for example, folder "7" against default 3 triggers an
            // extra first-load request, while the shown page still comes from the next call.
            if (firstFolder?.filterParameter!!.toInt() != myConnectProvider.defaultFolderId.value!!.toInt()) {
                downloadDocumentsForDefaultFolder(callback)
            }
            downloadDocumentsAndLoadCells(callback)
        } else {
            currentSection().dynamicFilters = listOf()
            loadCells(listOf(), listOf(), callback)
        }
    }

    /**
     * The callback is not used here; only a failure is surfaced, through errors.
     */
    private fun downloadDocumentsForDefaultFolder(callback: PageKeyedDataSource.LoadInitialCallback<Long, CellViewModel>) {
        myConnectProvider.getDocumentListFirstLoaded(
            currentSection,
            callbackError = { errors.value = it }
        )
    }

    private fun downloadDocumentsAndLoadCells(callback: PageKeyedDataSource.LoadInitialCallback<Long, CellViewModel>) {
        // Of the provider's four callback arguments, only the grouping list and cells are used.
        myConnectProvider.getDocumentList(
            currentSection,
            callbackError = { reportErrorForLoadInitial(callback, cacheProvider.cacheData, it) },
            callback = { _, groupingList, data, _ ->
                loadCells(data, groupingList, callback)
            }
        )
    }

    private fun loadCellsIfPossibe(callback: PageKeyedDataSource.LoadInitialCallback<Long, CellViewModel>) {
        if (errorParam != null) {
            reportErrorForLoadInitial(callback, cacheProvider.cacheData, errorParam!!)
        } else {
            loadCells(dataParam, groupingResultParam, callback)
        }
    }

    private fun loadCells(
        cellViewModels: List<CellViewModel>,
        groupingList: List<GroupingResult>,
        callback: PageKeyedDataSource.LoadInitialCallback<Long, CellViewModel>
    ) {
        updateCellViewModels(
            cellViewModels,
            UsageScreenId.MySaved.value,
            sectionOpeningInteractor,
            currentSection
        )
        // Set before the flags and onResult, so observers reacting to them see the new grouping.
        groupingResults = groupingList
        requestEnded.value = true
        initialCall.value = true
        // The cache is refreshed with this page, which lets a later data source serve it from
        // loadInitial's cache branch.
        cacheProvider.refreshCache(cellViewModels)
        callback.onResult(cellViewModels, null, null)
        // An empty list still completes the load; emptyData then reports true.
        emptyData.value = cellViewModels.isEmpty()
    }

    private fun reportErrorForLoadInitial(
        callback: PageKeyedDataSource.LoadInitialCallback<Long, CellViewModel>,
        cache: List<CellViewModel>,
        it: ErrorType
    ) {
        // The cached cells are delivered so the paging load completes, and the error is posted
        // after.
        requestEnded.value = true
        initialCall.value = true
        callback.onResult(cache.toList(), null, null)
        errors.value = it
    }
}
