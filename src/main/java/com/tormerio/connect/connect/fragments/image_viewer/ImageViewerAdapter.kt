/*
 * Feeds a horizontal RecyclerView with one ImageViewerCellView page per ImageViewerCellViewModel.
 * Each view is created empty, and every bind gives the cell its model through viewModelCell.
 */
package com.tormerio.connect.connect.fragments.image_viewer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.fragments.image_viewer.cells.ImageViewerCellView
import com.tormerio.connect.connect.fragments.image_viewer.cells.ImageViewerCellViewModel

class ImageViewerAdapter(
    var documentImageViewModels: List<ImageViewerCellViewModel>
) : RecyclerView.Adapter<ImageViewerAdapter.ImageViewerViewHolder>() {
    class ImageViewerViewHolder(var cell: ImageViewerCellView) : RecyclerView.ViewHolder(cell.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewerViewHolder {
        val view = ImageViewerCellView(parent.context)
        return ImageViewerViewHolder(view)
    }


    override fun getItemCount(): Int = documentImageViewModels.size
    override fun onBindViewHolder(viewHolder: ImageViewerViewHolder, position: Int) {
        val model = documentImageViewModels[position]
        // The cell's viewModel getter reads the model back from this same viewModelCell value, so
        // a recycled cell reflects the position just bound.
        viewHolder.cell.viewModelCell.value = model
    }
}
