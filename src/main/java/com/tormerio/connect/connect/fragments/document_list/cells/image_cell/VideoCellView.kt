/*
 * Shows a document cell with a header and a video thumbnail, plus a play button that hands the
 * click to the view model. createView builds the thumbnail target once. bind fills the header,
 * wires the play button and starts the thumbnail load. When the view model reports no image, the
 * placeholder and the play button are shown instead. createView must run before bind, since
 * imageTarget is lateinit.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.image_cell

import android.content.Context
import android.view.View

import com.tormerio.connect.connect.databinding.VideoCellLayoutBinding
import com.tormerio.connect.connect.extensions.PicassoTarget
import com.tormerio.connect.connect.extensions.setDeafultHeightForImage
import com.tormerio.connect.connect.fragments.ClickDelayManagingViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListBaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.helpers.Ref
import com.jakewharton.rxbinding2.view.RxView
import com.squareup.picasso.Target

import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

class VideoCellView(context: Context) : DocumentListBaseCellView<VideoCellLayoutBinding>(context, VideoCellLayoutBinding::inflate) {

    lateinit var imageTarget: Target
    val This = Ref(this)

    override fun createView(): View {
        return super.createView().also {
            setupTarget()
        }
    }

    override fun bind(cellViewModel: CellViewModel) {
        super.bind(cellViewModel)
        // Both casts throw ClassCastException if the bound model is not a VideoCellViewModel.
        val videoViewModel = cellViewModel as VideoCellViewModel
        val documentCellViewModel = cellViewModel as DocumentListCellViewModel
        bindBasicInformation(documentCellViewModel, childViewBinding.header)

        setupImage(videoViewModel)
    }

    // Uses the thumbnail image for the cell; the play button opens the video
    private fun setupImage(viewModel: VideoCellViewModel) {
        // throttleFirst lets the first tap through and drops further taps for one second. Taps at
        // 0 s, 0.4 s and 1.2 s give clicks at 0 s and 1.2 s.
        RxView.clicks(childViewBinding.videoPlayBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Throws if the bound value is not a ClickDelayManagingViewModel. Does nothing once
            // This.weak or the value is null.
            This.weak?.viewModelCell?.value?.let { it as ClickDelayManagingViewModel }?.onClick(context)
        }.addTo(compositeDisposable)
        fetchImage()

        // Fall back to a default height while the image view has not been laid out yet
        if (childViewBinding.thumbnailImage.width == 0) {
            childViewBinding.thumbnailImage.setDeafultHeightForImage()
        }
    }

    private fun fetchImage(){
        val viewModel = viewModelCell!!.value as VideoCellViewModel

        // The placeholder is hidden before every load and shown again only when the image is
        // empty, so the later call decides what is visible.
        childViewBinding.videoPlaceholder.visibility = View.GONE
        viewModel.fetchImage(imageTarget)
        if(viewModel.isImageEmpty()) showPlaceholder()
    }

    private fun showPlaceholder() {
        childViewBinding.videoPlaceholder?.visibility = View.VISIBLE
        childViewBinding.videoPlayBtn?.visibility = View.VISIBLE
    }

    private fun setupTarget() {
        // Besides the thumbnail and its waiting indicator, the target also gets the play button
        // and the placeholder views.
        imageTarget = PicassoTarget.getTargetForVideo(childViewBinding.thumbnailImage, childViewBinding.thumbnailWaitingIndicator, childViewBinding.videoPlayBtn,
                childViewBinding.videoPlaceholder)
    }

}
