/*
 * Feeds headline-analysis cells to the paging library page by page, keyed by the offset the
 * provider returns. loadInitial either replays a first page or error already held in the
 * factory-supplied parameters, or downloads the first page. loadAfter fetches each later page,
 * while loadBefore does nothing, so the list only grows forward. Each successful response passes
 * through updateCellViewModels, replaces groupingResults for the next request, and sets
 * requestEnded, initialCall and emptyData. Failures set errors instead.
 */
package com.tormerio.connect.connect.fragments.document_list.HeadlineAnalysis

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getIntegerRes
import com.tormerio.connect.connect.fragments.document_list.ParametrizedListCellViewModelDataSource
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.SectionOpeningInteractor
import com.tormerio.connect.connect.models.document.GroupingResult
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.providers.DocumentListProviders.HeadlineAnalysisProvider
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import javax.inject.Inject

class HeadlineAnalysisCellViewModelDataSource(
    var url: String,
    private val sectionOpeningInteractor: SectionOpeningInteractor,
    var currentSection: () -> Section
) : ParametrizedListCellViewModelDataSource() {

    @Inject
    lateinit var headlineAnalysisProvider: HeadlineAnalysisProvider

    /**
     * Carries the grouping results from the latest response into the next request. It starts
     * empty, so the first download sends none.
     */
    var groupingResults: List<GroupingResult> = emptyList()

    init {
        DaggerContainer.connectComponent.inject(this)
    }

    override fun loadBefore(
        params: LoadParams<Long>,
        callback: LoadCallback<Long, CellViewModel>
    ) {
        //skip
    }
    /**
     * params.key is the offset passed to the previous onResult, so each call continues where the
     * last page ended. On error, retry holds a lambda that repeats this exact request with the
     * same params and callback, and a success clears it. emptyData describes only the page just
     * loaded.
     */
    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, CellViewModel>){

        headlineAnalysisProvider.getAllHeadlineAnalysis(
            url,
            offset = params.key,
            pageSize = params.requestedLoadSize,
            currentSection = Section.getHeadlineAnalysisSection(),
            groupingResults = groupingResults,
            callbackError = { errorType ->
                initialCall.value = false
                requestEnded.value = true
                retry = { loadAfter(params, callback) }
                errors.value = errorType
            },
            callback = { offset, groupingResults, cellViewModels ->
                updateCellViewModels(
                    cellViewModels,
                    UsageScreenId.HeadlineAnalysis.value,
                    sectionOpeningInteractor,
                    currentSection
                )
                this.groupingResults = groupingResults
                initialCall.value = false
                requestEnded.value = true
                emptyData.value = cellViewModels.isEmpty()
                retry = null
                callback.onResult(cellViewModels, offset)
            }
        )
    }

    override fun loadInitial(
        params: LoadInitialParams<Long>,
        callback: LoadInitialCallback<Long, CellViewModel>
    ) {

        // Used as the previous-page key of the first page, and as both keys when the first load
        // fails.
        val initialLoadKey = getIntegerRes(R.integer.initial_index_for_documents).toLong()
        // A stored error or a non-empty stored list is replayed. An empty list with no error means
        // nothing usable was stored, so the first page is downloaded.
        if(errorParam != null || dataParam.isNotEmpty()) {
            loadCellsIfPossibe(callback, initialLoadKey)
        } else {
            downloadDocumentsAndLoadCells(
                params,
                callback,
                initialLoadKey
            )
        }
    }

    private fun downloadDocumentsAndLoadCells(
        params: LoadInitialParams<Long>,
        callback: LoadInitialCallback<Long, CellViewModel>,
        initialLoadKey: Long
    ) {
        headlineAnalysisProvider.getAllHeadlineAnalysis(
            url,
            offset = null,
            pageSize = params.requestedLoadSize,
            currentSection = Section.getHeadlineAnalysisSection(),
            groupingResults = groupingResults,
            callbackError = { errorType ->
                reportErrorForLoadInitial(
                    callback,
                    initialLoadKey,
                    errorType
                )
            },
            callback = { offset, groupingResults, cellViewModels ->
                loadCells(
                    cellViewModels,
                    groupingResults,
                    callback,
                    initialLoadKey,
                    offset
                )
            }
        )
    }

    private fun loadCellsIfPossibe(
        callback: LoadInitialCallback<Long, CellViewModel>,
        initialLoadKey: Long
    ) {
            // The let block yields Unit, never null, so the run branch executes only when
            // errorParam is null. A stored error therefore wins over stored data.
            errorParam?.let { errorType ->
            reportErrorForLoadInitial(
                callback,
                initialLoadKey,
                errorType
            )
        } ?: run {
            loadCells(
                dataParam,
                groupingResultParam,
                callback,
                initialLoadKey,
                offsetParam
            )
        }
    }

    private fun loadCells(
        cellViewModels: List<CellViewModel>,
        groupingResults: List<GroupingResult>,
        callback: LoadInitialCallback<Long, CellViewModel>,
        initialLoadKey: Long,
        offset: Long?
    ) {
        // Cells are prepared with the usage screen id, the interactor and the section supplier
        // before paging receives them.
        updateCellViewModels(
            cellViewModels,
            UsageScreenId.HeadlineAnalysis.value,
            sectionOpeningInteractor,
            currentSection
        )

        this.groupingResults = groupingResults
        requestEnded.value = true
        // initialCall set to true marks this as the first page, while loadAfter sets it to false.
        initialCall.value = true
        callback.onResult(cellViewModels, initialLoadKey, offset)
        emptyData.value = cellViewModels.isEmpty()
    }

    private fun reportErrorForLoadInitial(
        callback: LoadInitialCallback<Long, CellViewModel>,
        initialLoadKey: Long,
        errorType: ErrorType
    ) {
        requestEnded.value = true
        initialCall.value = true
        // An empty first page keeps the list valid while the error is published. Unlike loadAfter,
        // no retry lambda is stored here.
        callback.onResult(ArrayList(), initialLoadKey, initialLoadKey)
        errors.value = errorType
    }
}
