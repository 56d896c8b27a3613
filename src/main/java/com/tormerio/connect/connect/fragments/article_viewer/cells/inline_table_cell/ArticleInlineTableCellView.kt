/*
 * Shows an inline-table article cell as plain text taken from the cell's HTML value, and reports
 * long presses together with where the finger last touched. The touch listener stores coordinates
 * in location, and the long-click listener reads them later. Android delivers the touch-down
 * before it detects a long press, so location is already set when the click event is built.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.inline_table_cell

import android.content.Context
import android.widget.TextView

import com.tormerio.connect.connect.databinding.ArticleInlineTableCellBinding
import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewBase
import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.helpers.TextViewHelper
import com.tormerio.connect.connect.helpers.innerTextFromHtml
import com.tormerio.connect.connect.models.TouchLocation

class ArticleInlineTableCellView(context: Context):
    ArticleCellViewBase<ArticleInlineTableCellBinding>(context, ArticleInlineTableCellBinding::inflate) {

    override fun bind(cellViewModel: CellViewModel) {
        super.bind(cellViewModel)

        val documentContainerCellHtmlValue = (cellViewModel as ArticleInlineTableCellViewModel).documentContainerCell.value
        // The HTML is reduced to its inner text and trimmed, so any leading or trailing whitespace
        // is dropped; a null value leaves the text null.
        this.childViewBinding.inlineTableTextView.text = documentContainerCellHtmlValue.let { documentContainerCellHtmlValue?.innerTextFromHtml()?.trim() }
        // Adds 2 pixels to each line and multiplies line height by 1.6, which spaces the flattened
        // table rows apart.
        this.childViewBinding.inlineTableTextView.setLineSpacing(2.0f, 1.60f)
    }

    override fun subscribeOnLongClickIfNeeded(cellViewModel: ArticleCellViewModel) {
        this.childViewBinding.inlineTableTextView.setOnLongClickListener { view ->
            cellViewModel.clickEvent.value = TextViewHelper.createArticleClickEvent(view as TextView, location)
            // Returning false leaves the long press unconsumed, so the view's own long-press
            // handling still runs after the event is posted.
            return@setOnLongClickListener false
        }
        // Remember where the user touched so the long click event can report it
        this.childViewBinding.inlineTableTextView.setOnTouchListener { _, event ->
            this.location = TouchLocation(event.x, event.y)
            // Returning false lets the TextView go on processing the gesture, which it needs to
            // detect the long click at all.
            return@setOnTouchListener false
        }
    }
}
