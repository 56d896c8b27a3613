/*
 * Holds a paragraph cell for the article viewer: ArticleParagraphCellView casts to it to read the
 * cell's value, document and section, and this class only fixes cellType.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.paragraph_cell

import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.models.document.DocumentContainerCell

class ArticleParagraphCellViewModel(documentContainerCell: DocumentContainerCell) :
  ArticleCellViewModel(documentContainerCell) {

  override var cellType: CellType = CellType.ArticleParagraph

}
