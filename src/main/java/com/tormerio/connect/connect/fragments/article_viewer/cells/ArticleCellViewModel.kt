/*
 * Abstract model for article cells. It wraps a container cell, can reference a document and
 * section, defaults its cell type to `ArticleDefault`, and holds click state in an observable
 * variable.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells

import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.DocumentContainerCell
import com.tormerio.connect.connect.models.section.Section

abstract class ArticleCellViewModel(var documentContainerCell: DocumentContainerCell): CellViewModel() {
    var document: Document? = null
    var section: Section? = null
    override var cellType = CellType.ArticleDefault
    /**
     * Starts as an unclicked event with an empty row and zero offset and length.
     */
    var clickEvent = Variable(ArticleClickEvent())
}
