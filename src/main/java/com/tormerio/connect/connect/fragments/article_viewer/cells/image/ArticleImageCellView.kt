/*
 * Shows one article image cell, with its caption, source line and an image loaded through a
 * Picasso target. `createView` builds that target once through `setupTarget`. Each later `bind`
 * fills the texts, wires the retry and tap clicks and starts a fetch into the same target.
 * `createView` must run before `bind`, because `fetchImage` reads `imageTarget`.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.image

import android.content.Context
import android.view.View
import android.widget.TextView
import com.tormerio.connect.connect.databinding.ArticleImageCellLayoutBinding
import com.tormerio.connect.connect.extensions.PicassoTarget
import com.tormerio.connect.connect.extensions.setHeightForImage
import com.tormerio.connect.connect.fragments.ClickDelayManagingViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.BaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.helpers.Ref
import com.jakewharton.rxbinding2.view.RxView
import com.squareup.picasso.Target
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class ArticleImageCellView(context: Context) :
    BaseCellView<ArticleImageCellLayoutBinding>(context, ArticleImageCellLayoutBinding::inflate) {

    /**
     * Assigned only in `setupTarget`, so reading it before `createView` throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var imageTarget: Target
    val This = Ref(this)

    override fun createView(): View {
        val view = super.createView()
        setupTarget()
        return view
    }

    override fun bind(cellViewModel: CellViewModel) {
        super.bind(cellViewModel)
        // The cast throws `ClassCastException` if any other cell model is bound here.
        setupImage((cellViewModel as ArticleImageCellViewModel))
    }

    private fun setupImage(viewModel: ArticleImageCellViewModel) {
        childViewBinding.articleImageDescription.showText(viewModel.docImage?.description)
        childViewBinding.articleImageSource.showText(viewModel.docImage?.source)

        // A retry tap hides the retry button and asks the bound model to load into the existing
        // target again.
        RxView.clicks(childViewBinding.articleDocumentImageRetry).subscribe {
            This.weak?.fetchImage()
        }.addTo(compositeDisposable)

        // `throttleFirst` lets through only the first tap in each one-second window: taps at 0s,
        // 0.4s and 1.2s give clicks at 0s and 1.2s.
        RxView.clicks(childViewBinding.articleDocumentImage).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            This.weak?.viewModelCell?.value?.let {
                (it as ClickDelayManagingViewModel).onClick(context)
            }
        }.addTo(compositeDisposable)

        fetchImage()
        // The height comes from the view's current width and is 0 when the model has no parsed
        // image.
        childViewBinding.articleDocumentImage.setHeightForImage(
            viewModel.getHeight(childViewBinding.articleDocumentImage.width)
        )
    }

    private fun fetchImage() {
        // Reads the model bound at call time rather than a captured argument, so a retry after
        // rebinding loads the new image.
        val viewModel = viewModelCell.value as ArticleImageCellViewModel
        childViewBinding.articleDocumentImageRetry.visibility = View.GONE
        viewModel.fetchImage(imageTarget)
    }

    /**
     * A null text hides the view entirely instead of leaving an empty line.
     */
    private fun TextView.showText(text: String?) {
        if (text != null) {
            visibility = View.VISIBLE
            setText(text)
        } else {
            visibility = View.GONE
        }
    }

    private fun setupTarget() {
        imageTarget =
            PicassoTarget.getTargetFor(
                imageView = childViewBinding.articleDocumentImage,
                progressBar = childViewBinding.articleImageWaitingIndicator,
                imageButton = childViewBinding.articleDocumentImageRetry
            )
    }
}
