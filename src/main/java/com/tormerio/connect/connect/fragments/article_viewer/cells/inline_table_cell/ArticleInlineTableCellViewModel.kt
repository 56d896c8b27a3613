/*
 * Links an inline-table document cell to the ArticleInlineTable cell type and leaves all other
 * behaviour to ArticleCellViewModel.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.inline_table_cell

import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.models.document.DocumentContainerCell

class ArticleInlineTableCellViewModel(documentContainerCell: DocumentContainerCell): ArticleCellViewModel(documentContainerCell) {

    override var cellType: CellType = CellType.ArticleInlineTable
}
