/*
 * Parses the cell's data into a list of TargetData when the view model is built and reports the
 * Targets type. The anonymous TypeToken subclass keeps the List<TargetData> element type, which
 * type erasure would otherwise hide from Gson.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.targets_cell

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellType
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel
import com.tormerio.connect.connect.models.pitchbook.PitchbookCell

class PitchcardTargetsCellViewModel(pitchModel: PitchbookCell) :
    PitchcardCellViewModel(pitchModel) {
    override val type: PitchcardCellType
        get() = PitchcardCellType.Targets

    val targets: List<TargetData> =
        Gson().fromJson(pitchModel.data, object : TypeToken<List<TargetData>>() {}.type)

}
