/*
 * Turns a grouped document into a carousel cell. Each grouped document gets its own
 * CarouselDocumentCellViewModel at construction, and prepareCell prepares the parent first and
 * then every child in list order.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.carusel_cell

import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.models.document.Document

internal class CarouselCellViewModel(
        document: Document
) : DocumentListCellViewModel(document) {

    override var cellType: CellType = CellType.GroupCarousel
    var carouselDocumentCellViewModels: List<CarouselDocumentCellViewModel> = listOf()
        set

    init {
        prepareCarouselDocumentCellViewModel()
    }

    /**
     * When groupedDocuments is null the list stays empty, so the carousel has no pages to show.
     */
    private fun prepareCarouselDocumentCellViewModel() {
        (document.groupedDocuments?.map { CarouselDocumentCellViewModel(it) })?.let {
            carouselDocumentCellViewModels = it
        }
    }

    override fun prepareCell() {
        super.prepareCell()
        carouselDocumentCellViewModels.forEach { it.prepareCell() }
    }
}
