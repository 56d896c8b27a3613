/*
 * Creates a new MyConnectCellViewModelDataSource on each create() call, passing it the shared
 * cacheProvider and copying the stored parameters into it. A new source can therefore reuse cached
 * cells or preset results without a request.
 */
package com.tormerio.connect.connect.fragments.document_list

import androidx.paging.DataSource

import com.tormerio.connect.connect.fragments.GeneralCellViewModelDataSourceFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.models.section.Section

class MyConnectCellViewModelDataSourceFactory(var currentSection: () -> Section) :
    GeneralCellViewModelDataSourceFactory() {
    /**
     * Must be assigned before create() runs, or reading this lateinit throws.
     */
    lateinit var cacheProvider: CacheProvider
    override fun create(): DataSource<Long, CellViewModel> {
        val newDataSource =
            MyConnectCellViewModelDataSource(
                currentSection,
                cacheProvider
            )
        // The copied error or data lets loadInitial skip the network download.
        newDataSource.setParams(
            errorParam,
            offsetParam,
            groupingResultParam,
            dataParam,
            hasMoreParam,
            searchContextIdParam
        )

        return newDataSource
    }
}
