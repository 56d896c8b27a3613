/*
 * A factory that paging calls for each fresh notifications data source. Every source gets the
 * section supplier and the factory's current parameters through setParams, so a result the view
 * model stored on the factory is replayed instead of fetched again.
 */
package com.tormerio.connect.connect.fragments.document_list

import androidx.paging.DataSource
import com.tormerio.connect.connect.fragments.GeneralCellViewModelDataSourceFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.models.section.Section

class NotificationsViewModelDataSourceFactory(var currentSection: () -> Section) : GeneralCellViewModelDataSourceFactory() {

    override fun create(): DataSource<Long, CellViewModel> {
        val notificationsViewModelDataSource = NotificationsViewModelDataSource(currentSection)
        // This must run before the source is returned, since loadInitial decides whether to fetch
        // based on these values.
        notificationsViewModelDataSource.setParams(errorParam,
                                                   offsetParam,
                                                   groupingResultParam,
                                                   dataParam,
                                                   hasMoreParam,
                                                   searchContextIdParam)
        return notificationsViewModelDataSource
    }
}
