/*
 * The view model for a plain article cell. It keeps the container cell handling of
 * ArticleCellViewModel and only overrides the cell type.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.default_cell

import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.models.document.DocumentContainerCell

class ArticleDefaultCellViewModel(
    documentContainerCell: DocumentContainerCell
) : ArticleCellViewModel(documentContainerCell) {
    override var cellType = CellType.ArticleDefault
}
