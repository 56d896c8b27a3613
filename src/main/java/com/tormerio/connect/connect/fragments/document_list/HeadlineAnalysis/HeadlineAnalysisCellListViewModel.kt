/*
 * Backs the headline-analysis list screen. It supplies the paging factory that builds the data
 * sources. On refresh it fetches the first page itself, stores the result or the error on that
 * factory, and then calls doOnRefreshTasks. The factory's stored parameters let a newly created
 * data source serve that page without downloading it again. Both the refresh request and the data
 * source requests use Section.getHeadlineAnalysisSection(), not this view model's own section.
 */
package com.tormerio.connect.connect.fragments.document_list.HeadlineAnalysis

import androidx.paging.DataSource
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getIntegerRes
import com.tormerio.connect.connect.fragments.GeneralCellViewModelDataSourceFactory
import com.tormerio.connect.connect.fragments.document_list.DocumentListViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.GroupingResult
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType
import com.tormerio.connect.connect.providers.DocumentListProviders.HeadlineAnalysisProvider
import javax.inject.Inject

class HeadlineAnalysisCellListViewModel(
    document: Document?,
    section: Section,
    documentListContainerId: Int,
    viewType: ViewType
) :
    DocumentListViewModel(document, section, documentListContainerId, viewType) {

    @Inject
    lateinit var headlineAnalysisProvider: HeadlineAnalysisProvider

    override var hasSeparatorsBetweenCells = false
    /**
     * Sent with every refresh request. In the success callback, the groupingResults parameter
     * shadows this field and goes to the factory, so refreshData never updates this field.
     */
    var groupingResults: List<GroupingResult> = emptyList()

    init {
        // Injection runs in init so that headlineAnalysisProvider, a lateinit field, is set before
        // refreshData uses it. Reading it earlier throws UninitializedPropertyAccessException.
        DaggerContainer.connectComponent.inject(this)
        hasSeparatorsBetweenCells = true
    }

    /**
     * The section is passed as a lambda, so it is read each time a data source asks for it. If
     * section.value is null at that moment, the !! throws.
     */
    override fun getViewModelDataSourceFactory(): DataSource.Factory<Long, CellViewModel> {
        return HeadlineAnalysisCellViewModelDataSourceFactory(
            HeadlineAnalysisViewModel.headlineAnalysisUrl,
            sectionOpeningInteractor = sectionOpeningInteractor,
            currentSection = { section.value!! }
        )
    }

    override fun refreshData() {
        val dataSourceFactory = viewModelCellDataSourceFactory as GeneralCellViewModelDataSourceFactory

        val pageSize = getIntegerRes(R.integer.page_size_for_documents)

        headlineAnalysisProvider.getAllHeadlineAnalysis(
            HeadlineAnalysisViewModel.headlineAnalysisUrl,
            offset = null,
            pageSize = pageSize,
            currentSection = Section.getHeadlineAnalysisSection(),
            groupingResults = groupingResults,
            callbackError = { errorType ->
                dataSourceFactory.setErrorParameter(errorType)
                doOnRefreshTasks()
            },
            callback = { offset, groupingResults, cellViewModels ->
                dataSourceFactory.setOtherParameters(
                    offset,
                    groupingResults,
                    cellViewModels,
                    null,
                    null
                )
                doOnRefreshTasks()
            }
        )
    }
}
