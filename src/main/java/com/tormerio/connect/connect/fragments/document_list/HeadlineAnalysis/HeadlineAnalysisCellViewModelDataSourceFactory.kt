/*
 * Builds a new HeadlineAnalysisCellViewModelDataSource on each create() call. It hands the source
 * the factory's url, interactor and section supplier, and passes along the factory's stored
 * parameters so the source can serve an already-fetched first page or error.
 */
package com.tormerio.connect.connect.fragments.document_list.HeadlineAnalysis

import androidx.paging.DataSource
import com.tormerio.connect.connect.fragments.GeneralCellViewModelDataSourceFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.interactors.SectionOpeningInteractor
import com.tormerio.connect.connect.models.section.Section

class HeadlineAnalysisCellViewModelDataSourceFactory(
    var url: String,
    private val sectionOpeningInteractor: SectionOpeningInteractor,
    var currentSection: () -> Section
): GeneralCellViewModelDataSourceFactory() {
    override fun create(): DataSource<Long, CellViewModel> {

        HeadlineAnalysisCellViewModelDataSource(
            url = url,
            sectionOpeningInteractor = sectionOpeningInteractor,
            currentSection = currentSection
        ).run {
            // Inside run, this is the new data source, which has its own errorParam and related
            // fields. The labels make sure the factory's values are read, so a page or error
            // fetched by refreshData reaches loadInitial.
            setParams(
                this@HeadlineAnalysisCellViewModelDataSourceFactory.errorParam,
                this@HeadlineAnalysisCellViewModelDataSourceFactory.offsetParam,
                this@HeadlineAnalysisCellViewModelDataSourceFactory.groupingResultParam,
                this@HeadlineAnalysisCellViewModelDataSourceFactory.dataParam,
                this@HeadlineAnalysisCellViewModelDataSourceFactory.hasMoreParam,
                this@HeadlineAnalysisCellViewModelDataSourceFactory.searchContextIdParam
            )
            return this
        }

    }
}
