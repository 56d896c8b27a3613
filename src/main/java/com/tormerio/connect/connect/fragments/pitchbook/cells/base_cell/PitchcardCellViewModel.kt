/*
 * Wraps a PitchbookCell and makes each subclass declare its cell type.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell

import androidx.lifecycle.ViewModel
import com.tormerio.connect.connect.models.pitchbook.PitchbookCell

abstract class PitchcardCellViewModel(
    val model: PitchbookCell
) : ViewModel() {
    abstract val type: PitchcardCellType

    companion object {
        /**
         * Lives in the companion, so one flag is shared by every cell view model.
         */
        var isTapDelay = false
    }
}
