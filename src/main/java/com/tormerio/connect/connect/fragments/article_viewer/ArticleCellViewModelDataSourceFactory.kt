/*
 * Creates article data sources for the paging library and hands each one the document and section
 * functions.
 */
package com.tormerio.connect.connect.fragments.article_viewer

import androidx.paging.DataSource

import com.tormerio.connect.connect.fragments.GeneralCellViewModelDataSourceFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.section.Section

class ArticleCellViewModelDataSourceFactory(var document: () -> Document, var currentSection: () -> Section) : GeneralCellViewModelDataSourceFactory() {

    /**
     * Each new source receives the factory's stored parameters, so it can serve them without a
     * fetch.
     */
    override fun create(): DataSource<Long, CellViewModel> = ArticleCellViewModelDataSource(document, currentSection)
        .apply { setParams(errorParam, offsetParam, groupingResultParam, dataParam, hasMoreParam, searchContextIdParam) }

}
