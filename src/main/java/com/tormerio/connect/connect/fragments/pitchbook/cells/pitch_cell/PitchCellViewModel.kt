/*
 * Holds a pitch cell's type and its raw payload string, which is used as plain text without
 * parsing.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.pitch_cell

import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellType
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel
import com.tormerio.connect.connect.models.pitchbook.PitchbookCell

// view model for the text cell
class PitchCellViewModel(pitchModel: PitchbookCell) : PitchcardCellViewModel(pitchModel) {
    override val type: PitchcardCellType = PitchcardCellType.Pitch
    /**
     * Unlike the hooks and owner cells, this payload is not parsed as JSON.
     */
    val data: String = pitchModel.data
}
