/*
 * Decodes a link cell's JSON value into a DocumentLink tagged with this cell's workbench. On click
 * it opens that document through LinkManager, passing usage data that names the article viewer as
 * the source screen.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.link_cell

import android.content.Context

import com.google.gson.Gson
import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.helpers.LinkManager
import com.tormerio.connect.connect.models.document.DocumentContainerCell
import com.tormerio.connect.connect.models.document.DocumentLink
import com.tormerio.connect.connect.usage.events.OpenDocumentEvent

class ArticleLinkCellViewModel(documentContainerCell: DocumentContainerCell,
                               val workbench: String): ArticleCellViewModel(documentContainerCell) {

    override var cellType: CellType = CellType.ArticleLink

    /**
     * Parses the value with a new Gson on each call, so the cell's value must be JSON matching
     * DocumentLink.
     */
    fun getDocumentLink(): DocumentLink {
        val value = documentContainerCell.value
        val documentLink = Gson().fromJson(value, DocumentLink::class.java)
        // Whatever workbench the JSON held is overwritten with the one given to the constructor.
        documentLink.workbench = workbench
        return documentLink
    }

    // The given callback is replaced by one that opens the linked document
    override fun onClick(context: Context, callback: (() -> Unit)?) {
        // The link is decoded again when the callback runs, not when the model is created.
        val onClickCallback: () -> Unit = {
            val articleLinkDocumentData =
                OpenDocumentEvent.Data(screenType = OpenDocumentEvent.ScreenType.ArticleViewer, document = document, section = section)
            LinkManager.openDocument(this.getDocumentLink(), context, articleLinkDocumentData)
        }
        super.onClick(context, onClickCallback)
    }
}
