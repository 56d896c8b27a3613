/*
 * Shows one video cell of an article: it inflates the layout, builds an image target over the
 * thumbnail, waiting indicator, play button and placeholder views, and on bind wires play-button
 * taps to the bound model and starts the thumbnail load. createView must run before bind, because
 * setupTarget assigns the imageTarget that fetchImage passes to the model.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.video

import android.content.Context
import android.view.View
import com.tormerio.connect.connect.databinding.ArticleVideoCellLayoutBinding
import com.tormerio.connect.connect.extensions.PicassoTarget
import com.tormerio.connect.connect.fragments.ClickDelayManagingViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.BaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.helpers.Ref
import com.jakewharton.rxbinding2.view.RxView
import com.squareup.picasso.Target
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class ArticleVideoCellView(context: Context):
    BaseCellView<ArticleVideoCellLayoutBinding>(context, ArticleVideoCellLayoutBinding::inflate) {

    /**
     * The click subscription reaches the view only through This.weak and does nothing when that
     * yields null.
     */
    val This = Ref(this)
    /**
     * Assigned in setupTarget during createView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageTarget: Target

    override fun createView(): View {
        val result = super.createView()
        setupTarget()
        return result
    }

    override fun bind(cellViewModel: CellViewModel) {
        super.bind(cellViewModel)

        setupImage(cellViewModel as ArticleVideoCellViewModel)
    }

    private fun setupImage(viewModel: ArticleVideoCellViewModel) {
        // throttleFirst drops taps within one second of an accepted one, so a double tap opens the
        // video once; the subscription lives in compositeDisposable.
        RxView.clicks(childViewBinding.articleVideoPlayBtn)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Uses the model bound at tap time, not the parameter, and the cast throws unless
                // that model is a ClickDelayManagingViewModel.
                This.weak?.viewModelCell?.value?.let {
                    (it as ClickDelayManagingViewModel).onClick(context)
                }
            }
            .addTo(compositeDisposable)


        fetchImage()
    }

    private fun fetchImage() {
        val viewModel = viewModelCell.value as ArticleVideoCellViewModel

        // Placeholder is made visible before the request starts.
        childViewBinding.videoPlaceholder.visibility = View.VISIBLE
        viewModel.fetchImage(imageTarget)
        // With an empty thumbnail URL the play button is also revealed.
        if (viewModel.isImageEmpty()) {
            showPlaceholder()
        }
    }

    private fun showPlaceholder() {
        childViewBinding.videoPlaceholder?.visibility = View.VISIBLE
        childViewBinding.articleVideoPlayBtn?.visibility = View.VISIBLE
    }

    private fun setupTarget() {
        imageTarget = PicassoTarget.getTargetForVideo(
            childViewBinding.articleDocumentImage,
            childViewBinding.articleImageWaitingIndicator,
            childViewBinding.articleVideoPlayBtn,
            childViewBinding.videoPlaceholder
        )
    }
}
