/*
 * Shows a table link as a grouped cell: bind applies the shadow color and grouping to the shadow
 * and main layout, sets the title from the parsed table data, and forwards taps on the main layout
 * to the view model's onClick.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.tablelink_cell

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.ArticleTableLinkCellBinding
import com.tormerio.connect.connect.fragments.article_viewer.cells.GroupedCell
import com.tormerio.connect.connect.fragments.ClickDelayManagingViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.rxkotlin.addTo

open class ArticleTableLinkCellView(context: Context) :
  GroupedCell<ArticleTableLinkCellBinding>(
    context,
    ArticleTableLinkCellBinding::inflate
  ) {
  override fun createView(): View {
    return super.createView()
  }

  @SuppressLint("CheckResult")
  override fun bind(cellViewModel: CellViewModel) {
    super.bind(cellViewModel)
    val tableLinkCellViewModel = cellViewModel as ArticleTableLinkCellViewModel
    val shadowColor = ContextCompat.getColor(context, R.color.tableLinkCellShadowColor)
    setupColors(shadowColor)
    setupGroupedView(
      childViewBinding.tableLinkShadow, childViewBinding.tableLinkMainLinearLayout,
    )
    childViewBinding.tableLinkTitle.text = tableLinkCellViewModel.tableLinkData.title
    // The click subscription goes into the inherited compositeDisposable, so its lifetime follows
    // that container rather than this bind call.
    RxView.clicks(childViewBinding.tableLinkMainLinearLayout)
      .map(AnyToUnit)
      .subscribe {
      // onClick of the table link view model opens the table viewer, and this cast throws if the
      // view model is not a ClickDelayManagingViewModel.
      val clickDelayViewModel = cellViewModel as ClickDelayManagingViewModel
      clickDelayViewModel.onClick(context)
    }
      .addTo(compositeDisposable)
  }
}
