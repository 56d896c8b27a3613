/*
 * Renders a link cell as part of a grouped block, showing the title decoded from the cell's JSON.
 * Taps on the title go to the view model's click handling. Subscriptions live in one
 * CompositeDisposable that each bind resets.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.link_cell

import android.content.Context

import com.tormerio.connect.connect.databinding.ArticleLinkCellBinding
import com.tormerio.connect.connect.fragments.ClickDelayManagingViewModel
import com.tormerio.connect.connect.fragments.article_viewer.cells.GroupedCell
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class ArticleLinkCellView(context: Context):
    GroupedCell<ArticleLinkCellBinding>(context, ArticleLinkCellBinding::inflate) {

    private val disposables = CompositeDisposable()

    override fun bind(cellViewModel: CellViewModel) {
        super.bind(cellViewModel)
        // Clearing on every bind stops a recycled view from keeping the previous model's click
        // subscription, which would otherwise fire an extra click.
        disposables.clear()

        val articleLinkCellViewModel = cellViewModel as ArticleLinkCellViewModel

        super.setupGroupedView(this.childViewBinding.linkShadow, this.childViewBinding.linkMainLinearLayout)

        this.childViewBinding.linkTitle.text = articleLinkCellViewModel.getDocumentLink().title
        RxView.clicks(this.childViewBinding.linkTitle)
            .map(AnyToUnit)
            .subscribe {
                (cellViewModel as ClickDelayManagingViewModel).onClick(context)
            }
            .addTo(disposables)
    }
}
