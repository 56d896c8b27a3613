package com.tormerio.connect.connect.fragments.pitchbook.cells.hooks_cell

import android.content.Context
import com.tormerio.connect.connect.databinding.PitchcardHooksCellBinding
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardBaseCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel

/**
 * A view for displaying Hooks content within a Pitchcard.
 *
 * @param context The context in which the view is running.
 */
class PitchcardHooksCellView(context: Context) :
    PitchcardBaseCellView<PitchcardHooksCellBinding>(context, PitchcardHooksCellBinding::inflate) {
    /**
     * Binds the provided ViewModel to the view.
     *
     * @param cellViewModel The ViewModel to bind, cast to PitchcardHooksCellViewModel.
     */
    override fun bind(cellViewModel: PitchcardCellViewModel) {
        super.bind(cellViewModel)
        // Throws ClassCastException if any other cell's model is passed, so only Hooks view models
        // may reach this view.
        val model: PitchcardHooksCellViewModel = cellViewModel as PitchcardHooksCellViewModel
        // One hook per line, e.g. ["A", "B"] shows as "A\nB"; an empty list leaves the text empty.
        childViewBinding.hooksText.text = model.data.joinToString("\n")
    }
}
