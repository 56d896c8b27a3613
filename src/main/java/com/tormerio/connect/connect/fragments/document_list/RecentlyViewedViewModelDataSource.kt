/*
 * Gives the paging library the whole recently viewed list as a single initial page. loadInitial
 * asks the provider for documents and wraps each one in a simple cell. loadCells then prepares the
 * cells, sets the request-state flags and hands the cells to the paging callback.
 */
package com.tormerio.connect.connect.fragments.document_list

import androidx.paging.PageKeyedDataSource

import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.simple_cell.SimpleCellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.SectionOpeningInteractor
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.providers.DocumentListProviders.RecentlyViewedProvider
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId

import javax.inject.Inject

class RecentlyViewedViewModelDataSource (var currentSection: () -> Section) : ParametrizedListCellViewModelDataSource() {

    @Inject
    lateinit var recentlyViewedProvider: RecentlyViewedProvider
    @Inject
    lateinit var sectionOpeningInteractor: SectionOpeningInteractor

    init {
        DaggerContainer.connectComponent.inject(this)
    }

    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Long>, callback: PageKeyedDataSource.LoadInitialCallback<Long, CellViewModel>) {
        getDocumentsAndLoadCells(callback)
    }

    private fun getDocumentsAndLoadCells(callback: PageKeyedDataSource.LoadInitialCallback<Long, CellViewModel>) {
        recentlyViewedProvider.getRecentlyViewed().subscribe { documents ->
            val cells = documents.map{SimpleCellViewModel(it)}
            loadCells(cells, callback)
        }
    }

    /**
     * Cells are set up with the recently viewed usage screen id and the section supplier before
     * paging sees them. Passing null as both the previous and next keys tells PageKeyedDataSource
     * there are no more pages, so nothing beyond this first load is requested. An empty document
     * list sets emptyData to true, after the callback.
     */
    private fun loadCells(cells: List<CellViewModel>, callback: PageKeyedDataSource.LoadInitialCallback<Long, CellViewModel>) {
        updateCellViewModels(cells, UsageScreenId.RecentlyViewed.value, sectionOpeningInteractor, currentSection)
        requestEnded.value = true
        initialCall.value = true
        callback.onResult(cells, null, null)
        emptyData.value = cells.isEmpty()
    }
}
