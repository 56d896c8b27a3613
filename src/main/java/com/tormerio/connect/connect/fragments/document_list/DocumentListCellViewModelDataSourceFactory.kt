/*
 * Builds a new paging data source for the document list on each create() call. Each source gets
 * the document list provider, the section-opening interactor and the current-section lambda. It
 * also gets whatever cache provider is set at that moment and the six parameters held by the base
 * factory, so every source starts from the same shared state.
 */
package com.tormerio.connect.connect.fragments.document_list

import androidx.paging.DataSource

import com.tormerio.connect.connect.fragments.GeneralCellViewModelDataSourceFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.interactors.SectionOpeningInteractor
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.providers.DocumentListProviders.IDocumentListProvider

/**
 * currentSection is read only inside create(), so reassigning it affects only sources created
 * afterwards.
 */
class DocumentListCellViewModelDataSourceFactory(
    private val docListProvider: IDocumentListProvider,
    private val sectionOpeningInteractor: SectionOpeningInteractor,
    var currentSection: () -> Section
) : GeneralCellViewModelDataSourceFactory() {
    /**
     * May stay null; sources already created keep the value they were given.
     */
    var cacheProvider: CacheProvider? = null

    override fun create(): DataSource<Long, CellViewModel> {
        return DocumentListCellViewModelDataSource(docListProvider, sectionOpeningInteractor, currentSection).also {
            it.cacheProvider = cacheProvider
            it.setParams(
                errorParam,
                offsetParam,
                groupingResultParam,
                dataParam,
                hasMoreParam,
                searchContextIdParam
            )
        }
    }
}
