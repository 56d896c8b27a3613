/*
 * Parses a hooks cell's JSON payload into a list of strings once, at construction, for the hooks
 * view to show.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.hooks_cell

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellType
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel
import com.tormerio.connect.connect.models.pitchbook.PitchbookCell

class PitchcardHooksCellViewModel(pitchModel: PitchbookCell): PitchcardCellViewModel(pitchModel) {
    override val type: PitchcardCellType = PitchcardCellType.Hooks
    /**
     * TypeToken keeps the List<String> type past erasure; a payload of ["A","B"] yields two lines.
     */
    val data: List<String> = Gson().fromJson(pitchModel.data, object: TypeToken<List<String>>() {}.type)
}
