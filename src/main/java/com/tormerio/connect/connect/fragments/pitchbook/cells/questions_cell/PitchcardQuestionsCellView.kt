/*
 * Shows a questions cell. It runs the base binding, then writes every question string into one
 * text view, one question per line.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.questions_cell

import android.content.Context

import com.tormerio.connect.connect.databinding.PitchcardQuestionsCellBinding
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardBaseCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel

class PitchcardQuestionsCellView(context: Context) :
    PitchcardBaseCellView<PitchcardQuestionsCellBinding>(
        context,
        PitchcardQuestionsCellBinding::inflate
    ) {
    override fun bind(cellViewModel: PitchcardCellViewModel) {
        super.bind(cellViewModel)
        // Passing any other view model type here makes the cast throw ClassCastException.
        val cellViewModel = cellViewModel as PitchcardQuestionsCellViewModel
        // For example, ["A", "B"] becomes "A" and "B" on separate lines, and an empty list gives
        // an empty string.
        childViewBinding.questionsText.text = cellViewModel.data.joinToString("\n")
    }
}
