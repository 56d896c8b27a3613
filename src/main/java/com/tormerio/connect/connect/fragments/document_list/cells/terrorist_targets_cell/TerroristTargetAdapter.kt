/*
 * Paged adapter for terrorist target rows. Every holder gets a TerroristTargetsCell built by
 * CellFactory with its divider hidden, and rows are diffed with DocumentListAdapter.DIFF_CALLBACK.
 * On bind, the row's view model is pushed into the cell, and the target icon is toggled from the
 * document's location and the adapter's viewType.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.terrorist_targets_cell

import android.view.View
import android.view.ViewGroup

import androidx.paging.PagedListAdapter

import com.tormerio.connect.connect.databinding.TerroristTargetsCellBinding
import com.tormerio.connect.connect.fragments.document_list.DocumentListAdapter
import com.tormerio.connect.connect.fragments.document_list.cells.CellFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.risk_tool.TerroristTargetsCell
import com.tormerio.connect.connect.fragments.risk_tool.TerroristTargetsCellViewModel
import com.tormerio.connect.connect.models.section.ViewType

class TerroristTargetAdapter(
        var viewType: ViewType
) : PagedListAdapter<CellViewModel, DocumentListAdapter.RecyclerViewHolder>(DocumentListAdapter.DIFF_CALLBACK) {

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, cellType: Int): DocumentListAdapter.RecyclerViewHolder {
        // The cellType argument is ignored, so every holder is a TerroristTarget cell whatever
        // view type the list reports.
        val cell = CellFactory.getCell(
                CellType.TerroristTarget,
                parent.context) as TerroristTargetsCell

        cell.setCellDividerInvisible()

        return DocumentListAdapter.RecyclerViewHolder(cell)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(viewHolder: DocumentListAdapter.RecyclerViewHolder, position: Int) {
        // Items must be TerroristTargetsCellViewModel instances because of the cast below.
        val viewModel = this.getItem(position)

        viewHolder.cell.viewModelCell.value = viewModel

        val terroristTargetsDocument = (viewModel as TerroristTargetsCellViewModel).document

        // The icon is shown only when the document has a location and the adapter is in
        // RiskRatings mode. INVISIBLE keeps the icon's space so rows stay aligned. Since viewType
        // is a var, changing it affects only rows bound afterwards.
        if (terroristTargetsDocument.location != null && viewType == ViewType.RiskRatings) {
            (viewHolder.cell.childViewBinding as TerroristTargetsCellBinding).terroristTargetIcon.visibility = View.VISIBLE
        } else {
            (viewHolder.cell.childViewBinding as TerroristTargetsCellBinding).terroristTargetIcon.visibility = View.INVISIBLE
        }
    }
}
