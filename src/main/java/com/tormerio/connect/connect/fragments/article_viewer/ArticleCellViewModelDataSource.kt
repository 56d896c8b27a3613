/*
 * Supplies article cells to the paging library as one single page. loadInitial either serves the
 * error or cells set on it by its factory, or, when neither is set, fetches the document container
 * itself. Before any cells are delivered, every ArticleCellViewModel among them gets the current
 * document and section. Results go both to the paging callback and to the requestEnded,
 * initialCall, emptyData, content and errors LiveData fields.
 */
package com.tormerio.connect.connect.fragments.article_viewer

import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewModel
import com.tormerio.connect.connect.fragments.document_list.ParametrizedListCellViewModelDataSource
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.providers.DocumentContainerProvider

import java.util.ArrayList

import javax.inject.Inject

/**
 * Document and section are passed as functions, so each load uses the values current at that
 * moment.
 */
class ArticleCellViewModelDataSource(var document: () -> Document, var currentSection: () -> Section) : ParametrizedListCellViewModelDataSource() {
    @Inject
    lateinit var documentContainerProvider: DocumentContainerProvider

    init {
        DaggerContainer.getConnectComponent().inject(this)
    }

    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, CellViewModel>) {
        // A fetch happens only when there is neither a stored error nor any stored cells;
        // otherwise the stored state is reused.
        if (errorParam == null && dataParam.isEmpty()) {
            downloadDocumentsAndLoadCells(params, callback)
        } else {
            loadCellsIfPossibe(callback)
        }
    }

    /**
     * This never calls the callback, so nothing beyond the initial page is delivered.
     */
    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, CellViewModel>) {

    }

    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, CellViewModel>) {

    }

    private fun downloadDocumentsAndLoadCells(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, CellViewModel>) {
        documentContainerProvider.getDocumentContainer(
            document,
            { reportErrorForLoadInitial(callback, it) },
            { offset, _, cellViewModels -> loadCells(cellViewModels, offset, callback) }
        )
    }

    private fun loadCellsIfPossibe(callback: LoadInitialCallback<Long, CellViewModel>) {
        if (errorParam != null) {
            // errorParam is a mutable property, so Kotlin cannot smart-cast it after the null
            // check; the assertion is needed.
            val errorType = errorParam!!
            reportErrorForLoadInitial(callback, errorType)

        } else {
            val cellViewModels = dataParam
            // This branch is reached only with stored cells and no error, and it needs offsetParam
            // to be non-null then.
            val offset = offsetParam!!
            loadCells(cellViewModels, offset, callback)
        }
    }

    private fun loadCells(cellViewModels: List<CellViewModel>, offset: Long, callback: LoadInitialCallback<Long, CellViewModel>) {
        updateCellViewModels(cellViewModels)
        requestEnded.value = true
        initialCall.value = true
        // 0 is the previous page key and offset is the next page key; both go unused because
        // loadBefore and loadAfter do nothing.
        callback.onResult(cellViewModels, 0, offset)
        emptyData.value = cellViewModels.isEmpty()
        content.value = cellViewModels
    }

    private fun updateCellViewModels(cellViewModels: Iterable<CellViewModel>) {
        cellViewModels.forEach {
            if (it is ArticleCellViewModel) {
                it.apply {
                    section = currentSection()
                    document = this@ArticleCellViewModelDataSource.document()
                }
            }
        }
    }

    private fun reportErrorForLoadInitial(callback: LoadInitialCallback<Long, CellViewModel>, it: ErrorType) {
        requestEnded.value = true
        initialCall.value = true
        // An empty list with keys 0 still completes the initial load, so the list settles as empty
        // while the error is published.
        callback.onResult(ArrayList(), 0, 0)
        errors.value = it
    }

}
