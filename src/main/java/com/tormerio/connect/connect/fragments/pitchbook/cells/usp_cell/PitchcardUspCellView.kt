/*
 * Binds a pitchcard Usp cell: after the base binding, it casts the model to the Usp model and
 * shows all its strings in one text view.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.usp_cell

import android.content.Context
import com.tormerio.connect.connect.databinding.PitchcardUspCellBinding
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardBaseCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel

class PitchcardUspCellView(context: Context) : PitchcardBaseCellView<PitchcardUspCellBinding>(
    context,
    PitchcardUspCellBinding::inflate
) {

    override fun bind(cellViewModel: PitchcardCellViewModel) {
        super.bind(cellViewModel)
        cellViewModel as PitchcardUspCellViewModel /* Only UspCellViewModel binds to this view */

        // Each entry gets its own line, so ["Fast", "Cheap"] shows as Fast, a line break, then
        // Cheap; an empty list leaves the text empty.
        childViewBinding.uspText.text = cellViewModel.data.joinToString(separator = "\n")
    }
}
