/*
 * Each create call builds a new RiskMapEventsCellViewModelDataSource from the current documents
 * (an empty list when null) and the section lookup. Reassigning documents affects only sources
 * created afterwards.
 */
package com.tormerio.connect.connect.activities.map

import androidx.paging.DataSource
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.section.Section

class RiskMapEventsCellViewModelDataSourceFactory(
    var documents: List<Document>?,
    var currentSection: () -> Section?
) : DataSource.Factory<Long, CellViewModel>() {

    override fun create(): DataSource<Long, CellViewModel> {
        return RiskMapEventsCellViewModelDataSource(documents ?: ArrayList(), currentSection)
    }
}
