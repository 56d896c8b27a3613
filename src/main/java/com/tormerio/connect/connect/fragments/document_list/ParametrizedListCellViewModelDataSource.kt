/*
 * A base paging data source that holds a preset load result: error, offset, grouping results,
 * cells, has-more flag and search context id. Subclasses read these when loading. It also wires
 * cell view models with a screen id, an interactor and a section. The defaults (null values and
 * empty lists) mean nothing was preset.
 */
package com.tormerio.connect.connect.fragments.document_list

import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.carusel_cell.CarouselCellViewModel
import com.tormerio.connect.connect.interactors.SectionOpeningInteractor
import com.tormerio.connect.connect.models.document.GroupingResult
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.network.events.ErrorType

open class ParametrizedListCellViewModelDataSource : ListCellViewModelDataSource() {

    protected var errorParam: ErrorType? = null
    protected var offsetParam: Long? = null
    protected var groupingResultParam: List<GroupingResult> = listOf()
    protected var dataParam: List<CellViewModel> = listOf()
    protected var hasMoreParam: Boolean? = null
    protected var searchContextIdParam: String? = null

    fun setParams(
        errorParam: ErrorType?,
        offsetParam: Long?,
        groupingResultParam: List<GroupingResult>,
        dataParam: List<CellViewModel>,
        hasMoreParam: Boolean?,
        searchContextIdParam: String?
    ) {
        this.errorParam = errorParam
        this.offsetParam = offsetParam
        this.groupingResultParam = groupingResultParam
        this.dataParam = dataParam
        this.hasMoreParam = hasMoreParam
        this.searchContextIdParam = searchContextIdParam
    }

    /**
     * Only DocumentListCellViewModel instances are changed and all other cells are skipped.
     * currentSection is invoked once per cell, or once per inner carousel cell, so each cell gets
     * the section current at that moment.
     */
    protected fun updateCellViewModels(
        cellViewModels: Iterable<CellViewModel>,
        screenId: String,
        sectionOpeningInteractor: SectionOpeningInteractor,
        currentSection: () -> Section
    ) {
        cellViewModels.forEach { cellViewModel ->
            if (cellViewModel is DocumentListCellViewModel) {
                // Only cells whose document has a menuItemId get the screen id and the opening
                // interactor.
                cellViewModel.document.menuItemId?.let {
                    cellViewModel.screenId = screenId
                    cellViewModel.sectionOpeningInteractor = sectionOpeningInteractor
                }
                // A carousel cell passes its screen id and section down to its inner cells and
                // does not set its own section here. The inner cells get these regardless of the
                // menuItemId check.
                if (cellViewModel is CarouselCellViewModel) {
                    cellViewModel.carouselDocumentCellViewModels.forEach {
                        it.screenId = screenId
                        it.section = currentSection()
                    }
                } else {
                    cellViewModel.section = currentSection()
                }
            }
        }
    }
}
