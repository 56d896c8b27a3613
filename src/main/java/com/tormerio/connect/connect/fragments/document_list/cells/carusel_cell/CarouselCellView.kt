/*
 * Shows a titled group of documents as a horizontal carousel and reports which document the user
 * settles on. createView configures the recycler once. bind then sets the group title, installs an
 * adapter built from the group's child view models and replaces the scroll listener. The listener
 * remembers the last reported position for the current bind only.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.carusel_cell

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.tormerio.connect.connect.databinding.CarouselCellLayoutBinding
import com.tormerio.connect.connect.fragments.document_list.cells.BaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel

/**
 * Document list cell showing a group of documents as a horizontal, page-snapping carousel with a
 * line indicator.
 */
internal class CarouselCellView(context: Context)
    : BaseCellView<CarouselCellLayoutBinding>(context, CarouselCellLayoutBinding::inflate) {

    /**
     * Layout manager, snapping and indicator are set up once per view, not on every bind.
     */
    override fun createView(): View {
        val rootView = super.createView()

        with(childViewBinding.groupCarouselRecyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Snapping leaves one item aligned after each fling, which lets the idle check below
            // read a single completely visible position.
            PagerSnapHelper().attachToRecyclerView(this)
            addItemDecoration(LinePagerIndicatorDecoration())
        }

        return rootView
    }

    override fun bind(viewModelCell: CellViewModel) {
        super.bind(viewModelCell)

        // Throws ClassCastException if any other view model is bound, so this view requires a
        // CarouselCellViewModel.
        val cellViewModel = viewModelCell as CarouselCellViewModel
        childViewBinding.carouselDocumentGroupName.text = cellViewModel.document.title

        with(childViewBinding.groupCarouselRecyclerView) {
            // Clearing listeners first stops a reused cell from piling up listeners that report to
            // view models of groups it showed earlier.
            clearOnScrollListeners()
            adapter = CarouselDocumentCellAdapter(cellViewModel.carouselDocumentCellViewModels)
            addOnScrollListener(scrollUsageListener(cellViewModel))
        }
    }

    /**
     * Reports a scroll each time a drag of the carousel settles on another document.
     */
    private fun scrollUsageListener(cellViewModel: CarouselCellViewModel) = object : RecyclerView.OnScrollListener() {
        // Starts at 0, so settling back on the first document without having left it reports
        // nothing.
        private var lastPosition = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            // After snapping, the first completely visible item is the shown page; NO_POSITION
            // means no item is fully visible.
            val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            if (position != RecyclerView.NO_POSITION && position != lastPosition) {
                lastPosition = position
                // For example, settling on item 2 reports item 2 and stores 2, and settling on 2
                // again reports nothing. getOrNull skips positions without a view model.
                cellViewModel.carouselDocumentCellViewModels.getOrNull(position)?.sendScrollUsage()
            }
        }
    }
}
