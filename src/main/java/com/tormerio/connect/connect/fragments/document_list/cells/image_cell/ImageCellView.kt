/*
 * Shows a document cell with a header and one image loaded through a Picasso Target, with a retry
 * button that repeats the load. createView builds the target once. bind fills the header and then
 * starts the load. createView must run before bind, because imageTarget is lateinit and fetchImage
 * reads it.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.image_cell

import android.content.Context
import android.view.View

import com.tormerio.connect.connect.databinding.ImageCellLayoutBinding
import com.tormerio.connect.connect.extensions.PicassoTarget
import com.tormerio.connect.connect.extensions.setDeafultHeightForImage
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListBaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.helpers.Ref
import com.jakewharton.rxbinding2.view.RxView
import com.squareup.picasso.Target

import io.reactivex.rxkotlin.addTo

class ImageCellView(context: Context) : DocumentListBaseCellView<ImageCellLayoutBinding>(context, ImageCellLayoutBinding::inflate) {

    /**
     * Built once in createView and reused for every fetch, including retries.
     */
    lateinit var imageTarget: Target
    val This = Ref(this)

    override fun createView(): View {
        return super.createView().also {
            setupTarget(it)
        }
    }

    override fun bind(viewModelCell: CellViewModel) {
        super.bind(viewModelCell)
        val cellViewModel = viewModelCell as DocumentListCellViewModel
        bindBasicInformation(cellViewModel, childViewBinding.header)

        setupImage()
    }

    private fun setupImage() {
        // Each bind adds a new click subscription to compositeDisposable. A click calls fetchImage
        // only while This.weak is non-null.
        RxView.clicks(childViewBinding.documentImageRetry).subscribe {
            This.weak?.fetchImage()
        }.addTo(compositeDisposable)

        fetchImage()

        // Fall back to a default height while the image view has not been laid out yet
        if (childViewBinding.documentImage.width == 0) {
            childViewBinding.documentImage.setDeafultHeightForImage()
        }
    }

    private fun fetchImage() {
        // Throws if viewModelCell is null or its value is not an ImageCellViewModel.
        val viewModel = viewModelCell!!.value as ImageCellViewModel

        // The retry view is hidden at the start of each attempt. The target built in setupTarget
        // is given the same view.
        childViewBinding.documentImageRetry.visibility = View.GONE
        viewModel.fetchImage(imageTarget)
    }

    private fun setupTarget(view: View) {
        imageTarget = PicassoTarget.getTargetFor(childViewBinding.documentImage, childViewBinding.imageWaitingIndicator, childViewBinding.documentImageRetry)
    }
}
