/*
 * Holds the title, article cells and long-click event for the selection overlay. It builds the
 * overlay text as HTML: the title as an h1 heading, followed by the paragraph and inline table
 * cells.
 */
package com.tormerio.connect.connect.fragments.selection_text

import android.text.Editable
import android.text.Html
import android.text.Spanned
import androidx.lifecycle.ViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleClickEvent
import com.tormerio.connect.connect.fragments.article_viewer.cells.inline_table_cell.ArticleInlineTableCellViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.paragraph_cell.ArticleParagraphCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel

class SelectionTextModel : ViewModel() {

    var title: String? = null
    var content: List<CellViewModel>? = null
    var longClickEvent: ArticleClickEvent? = null

    fun prepareText(): Editable? {
        var string = ""
        // Only paragraph and inline table cells contribute, in list order. If content is null,
        // only the title heading remains.
        content?.filter { it is ArticleParagraphCellViewModel || it is ArticleInlineTableCellViewModel }?.forEach { string += (it as ArticleCellViewModel).documentContainerCell.value }
        val spanned: Spanned = Html.fromHtml("<h1>$title</h1>$string")
        // The safe cast returns null instead of throwing when the parsed result is not Editable.
        return spanned as? Editable
    }
}
