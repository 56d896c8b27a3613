/*
 * Builds a fresh RecentlyViewedViewModelDataSource on each create(), which the paging library
 * calls again after a data source is invalidated; every instance shares the same section supplier.
 */
package com.tormerio.connect.connect.fragments.document_list

import androidx.paging.DataSource

import com.tormerio.connect.connect.fragments.GeneralCellViewModelDataSourceFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.models.section.Section

class RecentlyViewedViewModelDataSourceFactory (var currentSection: () -> Section) : GeneralCellViewModelDataSourceFactory() {
    override fun create(): DataSource<Long, CellViewModel> {
        return RecentlyViewedViewModelDataSource(currentSection)
    }
}
