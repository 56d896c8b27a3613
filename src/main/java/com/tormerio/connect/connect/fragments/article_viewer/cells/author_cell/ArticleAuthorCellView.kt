/*
 * Binds the article author cell. It shows the author's name and image from
 * ArticleAuthorCellViewModel and routes taps on the author link to the view model's onClick, which
 * opens the author screen.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.author_cell

import android.content.Context

import com.tormerio.connect.connect.databinding.ArticleAuthorCellBinding
import com.tormerio.connect.connect.fragments.ClickDelayManagingViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.BaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.helpers.LoadImageFromUrl
import com.jakewharton.rxbinding2.view.clicks

import io.reactivex.rxkotlin.addTo

internal class ArticleAuthorCellView(context: Context) : BaseCellView<ArticleAuthorCellBinding>(context, ArticleAuthorCellBinding::inflate) {

    override fun bind(cellViewModel: CellViewModel) {
        super.bind(cellViewModel)
        val articleAuthorCellViewModel = cellViewModel as ArticleAuthorCellViewModel
        childViewBinding.apply {
            // The name is empty when no author data was parsed, and the image load is skipped when
            // either the data or its URL is null.
            authorName.text = articleAuthorCellViewModel.getAuthorData()?.name ?: ""
            articleAuthorCellViewModel.getAuthorData()?.imageUrl?.let { imageUrl ->
                LoadImageFromUrl().execute(authorImage, imageUrl)
            }
            // The subscription is added to compositeDisposable so it is released along with the
            // cell's other subscriptions.
            articleAuthorLink.clicks()
                .subscribe { (cellViewModel as ClickDelayManagingViewModel).onClick(context) }.addTo(compositeDisposable)
        }
        setCellDividerInvisible()
    }
}
