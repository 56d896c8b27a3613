/*
 * Draws one terrorist target in a map list. bind requires a TerroristTargetsCellViewModel, runs
 * the base view's binding, sets the view model's cell type and then fills the title, the score
 * with its colour, the target type text and the card elevation. Everything shown comes from the
 * view model, so a reused view is fully redrawn on each bind.
 */
package com.tormerio.connect.connect.fragments.risk_tool.cells.terrorist_map_targets_cell

import android.content.Context
import com.tormerio.connect.connect.databinding.TerroristMapTargetsCellBinding
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListBaseCellView
import com.tormerio.connect.connect.fragments.risk_tool.TerroristTargetsCellViewModel

class TerroristMapTargetsCell(context: Context) :
    DocumentListBaseCellView<TerroristMapTargetsCellBinding>(context, TerroristMapTargetsCellBinding::inflate) {

    override fun bind(cellViewModel: CellViewModel) {
        // The cast throws ClassCastException for any other view model, before super.bind runs.
        with(cellViewModel as TerroristTargetsCellViewModel) {
            super.bind(cellViewModel)

            // This is set after super.bind, so the base view handles the view model under its
            // earlier type.
            cellViewModel.cellType = CellType.TerroristTarget
            bindView(cellViewModel)
        }
    }

    private fun bindView(cellViewModel: TerroristTargetsCellViewModel) {
        with(cellViewModel) {
            childViewBinding.title.text = cellViewModel.document.title
            // The score text and its colour both come from the same view model on each bind, so a
            // reused view never keeps an old colour.
            childViewBinding.score.text = cellViewModel.rundedScore()
            childViewBinding.score.setTextColor(cellViewModel.scoreColor())
            childViewBinding.description.text = cellViewModel.document.terroristTargetType

            // Elevation is given in pixels and applied again on every bind.
            childViewBinding.terroristTargetsMapCellView.elevation = 20f
        }
    }
}
