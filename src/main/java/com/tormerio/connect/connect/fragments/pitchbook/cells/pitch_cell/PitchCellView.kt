/*
 * Shows a pitch cell by putting its text, taken unchanged from the view model, into the pitch text
 * view.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.pitch_cell

import android.content.Context
import com.tormerio.connect.connect.databinding.PitchcardPitchCellBinding
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardBaseCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel

// view for the text cell
class PitchCellView(context: Context) :
    PitchcardBaseCellView<PitchcardPitchCellBinding>(context, PitchcardPitchCellBinding::inflate) {
        override fun bind(cellViewModel: PitchcardCellViewModel) {
            // The base bind runs before the child view is filled.
            super.bind(cellViewModel)
            // Throws ClassCastException if given any other view model type.
            val model:PitchCellViewModel = cellViewModel as PitchCellViewModel
            childViewBinding.pitchText.text = model.data
        }
}
