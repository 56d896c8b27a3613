/*
 * Wraps a Document for the summary cell. It differs from its DocumentListCellViewModel parent only
 * by reporting CellType.WithSummary.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.summary_cell

import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.models.document.Document

class SummaryCellViewModel(document: Document) : DocumentListCellViewModel(document) {
    override var cellType = CellType.WithSummary
}
