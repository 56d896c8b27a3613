/*
 * Shows one article paragraph: bind puts the view model's HTML-derived text in a TextView and
 * sends link taps to LinkManager with the document and section. A touch listener keeps the latest
 * touch point in the inherited location, which the long-click handler passes to TextViewHelper.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.paragraph_cell

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.tormerio.connect.connect.databinding.ArticleParagraphCellBinding
import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewBase
import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.helpers.LinkManager
import com.tormerio.connect.connect.helpers.innerTextFromHtml
import com.tormerio.connect.connect.helpers.TextViewHelper
import com.tormerio.connect.connect.models.TouchLocation
import com.tormerio.connect.connect.usage.events.OpenDocumentEvent
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class ArticleParagraphCellView(context: Context) : ArticleCellViewBase<ArticleParagraphCellBinding>(
  context,
  ArticleParagraphCellBinding::inflate
) {

  override fun createView(): View {
    return super.createView()
  }

  @SuppressLint("CheckResult")
  override fun bind(cellViewModel: CellViewModel) {
    super.bind(cellViewModel)
    // The cast throws if any other view model type is bound here, while a null value leaves the
    // text empty through the safe calls.
    val text = (cellViewModel as ArticleParagraphCellViewModel).documentContainerCell.value
    childViewBinding.htmlText.text = text?.innerTextFromHtml()?.trim()
    childViewBinding.htmlText.movementMethod = BetterLinkMovementMethod.getInstance()
    // Link taps go to the listener on the instance linkifyHtml returns, and returning true marks
    // the tap as handled so the library does not open the URL itself.
    BetterLinkMovementMethod.linkifyHtml(childViewBinding.htmlText)
      .setOnLinkClickListener { _, url ->
        val paragraphCellViewModel = cellViewModel as ArticleParagraphCellViewModel
        LinkManager.openUrl(
          url,
          context,
          paragraphCellViewModel.document,
          OpenDocumentEvent.Data(
            OpenDocumentEvent.ScreenType.ArticleViewer,
            paragraphCellViewModel.document,
            paragraphCellViewModel.section
          )
        )
        true
      }
    // This adds 2 px on top of a 1.4 multiplier, so a 20 px line becomes 20 × 1.4 + 2 = 30 px.
    childViewBinding.htmlText.setLineSpacing(2f, 1.4f)

  }

  @SuppressLint("ClickableViewAccessibility")
  override fun subscribeOnLongClickIfNeeded(cellViewModel: ArticleCellViewModel) {
    childViewBinding.htmlText.setOnLongClickListener { view: View ->
      cellViewModel.clickEvent.value = TextViewHelper.createArticleClickEvent(view as TextView, location)
      // Returning false leaves the long click unconsumed, so the TextView's own handling still
      // runs.
      false
    }

    // Remembers the last touch position for the long-click event
    childViewBinding.htmlText.setOnTouchListener { _, event ->
      location = TouchLocation(event.x, event.y)
      false
    }
  }
}
