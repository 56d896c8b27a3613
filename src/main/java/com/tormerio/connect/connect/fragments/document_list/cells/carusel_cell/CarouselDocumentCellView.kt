/*
 * Lays out one page of the carousel. createView sizes the cell to fill its parent, builds the
 * child layout and prepares an image target. bind then fills in the title, workbench and date,
 * starts the image load into that target and resizes the image view. createView must run before
 * bind, because target is lateinit and is only set in setupTarget.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.carusel_cell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tormerio.connect.connect.databinding.CarouselDocumentSubcellLayoutBinding
import com.tormerio.connect.connect.extensions.PicassoTarget
import com.tormerio.connect.connect.extensions.setWidthForImage
import com.tormerio.connect.connect.fragments.document_list.cells.BaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.squareup.picasso.Target

internal class CarouselDocumentCellView(context: Context)
    : BaseCellView<CarouselDocumentSubcellLayoutBinding>(context, CarouselDocumentSubcellLayoutBinding::inflate) {

    lateinit var target: Target

    override fun createView(): View {
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        orientation = VERTICAL

        val rootView = super.createView()

        removeMargins()

        setupTarget()

        return rootView
    }

    override fun bind(viewModelCell: CellViewModel) {
        super.bind(viewModelCell)

        // Any other view model type makes this cast throw a ClassCastException.
        setupCarouselView(viewModelCell as CarouselDocumentCellViewModel)
    }

    private fun setupTarget() {
        // Created once per view and reused for every item bound to it, so image loads into a
        // recycled view go through the same target.
        target = PicassoTarget.getTargetFor(childViewBinding.carouselDocumentImage, childViewBinding.carouselDocumentImageWaitingIndicator, null)
    }

    private fun setupCarouselView(carouselDocumentCellViewModel: CarouselDocumentCellViewModel) {
        childViewBinding.carouselDocumentTitle.text = carouselDocumentCellViewModel.document.title
        childViewBinding.carouselDocumentWorkbench.text = carouselDocumentCellViewModel.document.workbench
        childViewBinding.carouselDocumentDate.text = carouselDocumentCellViewModel.dateLabel()

        fetchImage(carouselDocumentCellViewModel)

        // The width is derived from the image view's height at bind time. The result and the
        // view's current width are both passed to setWidthForImage.
        val densityAdjustedWidth = carouselDocumentCellViewModel.getWidth(childViewBinding.carouselDocumentImage.height)

        childViewBinding.carouselDocumentImage.setWidthForImage(densityAdjustedWidth, childViewBinding.carouselDocumentImage.width)
    }

    private fun fetchImage(carouselDocumentCellViewModel: CarouselDocumentCellViewModel) {
        carouselDocumentCellViewModel.fetchImage(target)
    }
}
