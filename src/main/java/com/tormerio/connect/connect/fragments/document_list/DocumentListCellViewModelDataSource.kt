/*
 * Page-keyed paging source that loads document cells for the current section from the document
 * list provider, with Long offsets as keys. The initial load either downloads the first page or,
 * when data or an error has been preset, replays that instead. Later pages load forward only and
 * pass along the grouping results and search context id from the previous page. Each outcome
 * updates the shared state (requestEnded, initialCall, emptyData, hasMore, searchContextId,
 * errors) and the optional CacheProvider, whose contents become the page when the initial download
 * fails.
 */
package com.tormerio.connect.connect.fragments.document_list

import androidx.paging.PageKeyedDataSource

import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.interactors.SectionOpeningInteractor
import com.tormerio.connect.connect.models.document.GroupingResult
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.providers.DocumentListProviders.IDocumentListProvider
import com.tormerio.connect.connect.usage.firebase_usage.DocumentListActionEvent
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId

class DocumentListCellViewModelDataSource(
    private val docListProvider: IDocumentListProvider,
    private var sectionOpeningInteractor: SectionOpeningInteractor,
    var currentSection: () -> Section
) : ParametrizedListCellViewModelDataSource() {

    /**
     * When null, results are not cached and a failed initial load delivers an empty page.
     */
    var cacheProvider: CacheProvider? = null
    /**
     * Grouping results from the latest page, sent with the next loadAfter request; the initial
     * download starts from an empty list.
     */
    var groupingResults = listOf<GroupingResult>()

    override fun loadInitial(
        params: LoadInitialParams<Long>,
        callback: LoadInitialCallback<Long, CellViewModel>
    ) {
        // initialCall stays true after the initial load and is cleared by the first loadAfter
        // result, so that first follow-up page is not reported as a LoadMore event.
        initialCall.value = true
        requestEnded.value = false

        // A download happens only when neither an error nor data has been preset. For example, a
        // preset error with no data goes to loadCellsIfPossibe, which reports the error instead.
        if (errorParam == null && dataParam.isEmpty()) {
            downloadDocumentsAndLoadCells(params, callback)
        } else {
            loadCellsIfPossibe(callback)
        }
    }

    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, CellViewModel>) {
        // not needed
    }

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, CellViewModel>) {
        // hasMore is force-unwrapped, so it must hold a value before paging forward; returning
        // here leaves the callback uncalled.
        if (!hasMore.value!!) {
            return
        }
        if (!initialCall.value!!) {
            DocumentListActionEvent()
                .withType(DocumentListActionEvent.Type.LoadMore)
                .report()
        }
        // params.key is the pageNumber or offset that the previous load passed to onResult as its
        // next key.
        docListProvider.getDocumentList(
            offset = params.key,
            pageSize = params.requestedLoadSize,
            currentSection = currentSection,
            groupingResults = groupingResults,
            searchContextId = searchContextId.value,
            callbackError = { reportErrorForLoadAfter(params, callback, it) },
            callback = { pageNumber, groupingResultList, cellViewModels, hMore, sContextId ->
                updateCellViewModels(
                    cellViewModels,
                    UsageScreenId.Home.value,
                    sectionOpeningInteractor,
                    currentSection
                )
                groupingResults = groupingResultList
                initialCall.value = false
                requestEnded.value = true
                emptyData.value = cellViewModels.isEmpty()
                retry = null
                cacheProvider?.add(cellViewModels)
                callback.onResult(cellViewModels, pageNumber)
                hMore?.let { hasMore.value = it }
                sContextId?.let { searchContextId.value = it }
            }
        )
    }

    /**
     * Asks for the first page with no offset, grouping results or search context, so any state
     * left by earlier paging is not sent.
     */
    private fun downloadDocumentsAndLoadCells(
        params: LoadInitialParams<Long>,
        callback: LoadInitialCallback<Long, CellViewModel>
    ) {
        docListProvider.getDocumentList(
            offset = null,
            pageSize = params.requestedLoadSize,
            currentSection = currentSection,
            groupingResults = listOf(),
            searchContextId = null,
            callbackError = { reportErrorForLoadInitial(callback, null, it) },
            callback = { pageNumber, groupingResult, cellViewModels, hMore, sContextId ->
                loadCells(cellViewModels, groupingResult, callback, null, pageNumber, hMore, sContextId)
            }
        )
    }

    private fun loadCellsIfPossibe(callback: LoadInitialCallback<Long, CellViewModel>) {
        if (errorParam != null) {
            reportErrorForLoadInitial(callback, null, errorParam!!)
        } else {
            // Replays the preset page; offsetParam becomes the key of the first loadAfter.
            loadCells(dataParam, groupingResultParam, callback, null, offsetParam, hasMoreParam, searchContextIdParam)
        }
    }

    private fun loadCells(
        cellViewModels: List<CellViewModel>,
        groupingResult: List<GroupingResult>,
        callback: LoadInitialCallback<Long, CellViewModel>,
        startIndex: Long?,
        offset: Long?,
        hasMore: Boolean?,
        searchContextId: String?
    ) {
        updateCellViewModels(
            cellViewModels,
            UsageScreenId.Home.value,
            sectionOpeningInteractor,
            currentSection
        )
        groupingResults = groupingResult
        // Also stored in groupingResultParam, so a later replay through loadCellsIfPossibe reuses
        // these grouping results.
        groupingResultParam = groupingResult
        requestEnded.value = true
        initialCall.value = true
        // The cache is replaced, not appended to, so it holds only this first page until loadAfter
        // adds more.
        cacheProvider?.refreshCache(cellViewModels)

        // The previous key is always null, so no earlier pages are requested. The next key is the
        // offset: an offset of 20 makes the first loadAfter run with key 20.
        callback.onResult(cellViewModels, startIndex, offset)
        emptyData.value = cellViewModels.isEmpty()
        // A null hasMore or searchContextId leaves the earlier value in place.
        hasMore?.let { this.hasMore.value = hasMore }
        searchContextId?.let { this.searchContextId.value = searchContextId }
    }

    private fun reportErrorForLoadInitial(
        callback: LoadInitialCallback<Long, CellViewModel>,
        startIndex: Nothing?,
        it: ErrorType
    ) {
        requestEnded.value = true
        initialCall.value = true

        // On failure, the cells cached by earlier loads are delivered as the page, or an empty
        // list when there is no cache. Both keys are null, so no further pages follow.
        val cacheData = cacheProvider?.cacheData ?: emptyList()
        callback.onResult(cacheData, startIndex, startIndex)

        errors.value = it
    }

    private fun reportErrorForLoadAfter(
        params: LoadParams<Long>,
        callback: LoadCallback<Long, CellViewModel>,
        it: ErrorType
    ) {
        initialCall.value = false
        requestEnded.value = true
        // The retry reruns the same request with the same key and callback; a successful loadAfter
        // sets it back to null.
        retry = {
            loadAfter(params, callback)
        }
        errors.value = it
    }
}
