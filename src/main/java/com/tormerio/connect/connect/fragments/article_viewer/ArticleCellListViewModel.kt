/*
 * Backs an article cell list that never pages further, sends no list action events and draws no
 * separators between cells. Both constructors inject the document container provider. Cells come
 * from an article data source factory that reads the document and section at load time.
 * refreshData fetches the container again, stores the error or the cells on the factory and then
 * runs the refresh tasks.
 */
package com.tormerio.connect.connect.fragments.article_viewer

import androidx.paging.DataSource

import com.tormerio.connect.connect.fragments.GeneralCellViewModelDataSourceFactory
import com.tormerio.connect.connect.fragments.document_list.DocumentListViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.providers.DocumentContainerProvider

import javax.inject.Inject

class ArticleCellListViewModel : DocumentListViewModel {
    @Inject
    lateinit var documentContainerProvider: DocumentContainerProvider

    override var shouldLoadMore: Boolean = false
    override var sendingDocumentListActionEventsAllowed = false
    override var hasSeparatorsBetweenCells = false

    constructor(document: Document?, section: Section) : super(document, section) {
        DaggerContainer.getConnectComponent().inject(this)
    }

    constructor(document: Document?, section: Section, dataSourceFactory: DataSource.Factory<Long, CellViewModel>) : super(document, section, dataSourceFactory) {
        DaggerContainer.getConnectComponent().inject(this)
    }

    /**
     * The lambdas read the LiveData values each time a data source loads, not now, so a null
     * document or section throws only at that point.
     */
    override fun getViewModelDataSourceFactory(): DataSource.Factory<Long, CellViewModel> = ArticleCellViewModelDataSourceFactory({ document.value!! }, { section.value!! })

    override fun refreshData() {
        // The cast needs the factory to be a GeneralCellViewModelDataSourceFactory, which the
        // article factory from getViewModelDataSourceFactory is.
        val dataSourceFactory: GeneralCellViewModelDataSourceFactory = viewModelCellDataSourceFactory as GeneralCellViewModelDataSourceFactory
        // Both callbacks store their result on the factory before running the refresh tasks, so
        // data sources the factory creates afterwards start from that stored state instead of
        // fetching.
        documentContainerProvider.getDocumentContainer(
            { document.value!! },
            { dataSourceFactory.setErrorParameter(it); doOnRefreshTasks() },
            { containerId, _, cellViewModels -> dataSourceFactory.setOtherParameters(containerId, listOf(), cellViewModels, null, null); doOnRefreshTasks() }
        )
    }
}
