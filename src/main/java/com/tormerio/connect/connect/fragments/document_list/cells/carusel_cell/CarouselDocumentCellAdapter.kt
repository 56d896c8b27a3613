/*
 * Feeds a list of carousel sub-cell view models to a RecyclerView, with one
 * CarouselDocumentCellView per item. Each holder wraps the cell's root view and receives a model
 * on every bind.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.carusel_cell

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class CarouselDocumentCellAdapter(var groupDocuments: List<CarouselDocumentCellViewModel>)
    : RecyclerView.Adapter<CarouselDocumentCellAdapter.CarouselDocumentCellViewHolder>() {

    /**
     * The view type is ignored, so every position uses the same view class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, cellType: Int): CarouselDocumentCellViewHolder {
        val view = CarouselDocumentCellView(parent.context)

        return CarouselDocumentCellViewHolder(view)
    }

    override fun getItemCount(): Int {
        return groupDocuments.size
    }

    override fun onBindViewHolder(viewHolder: CarouselDocumentCellViewHolder, position: Int) {
        val item = groupDocuments[position]
        // A recycled holder receives the model for its new position, which replaces the one it
        // showed before.
        viewHolder.cell.viewModelCell.value = item
    }

    internal class CarouselDocumentCellViewHolder(
            var cell: CarouselDocumentCellView
    )  : RecyclerView.ViewHolder(cell.rootView)
}
