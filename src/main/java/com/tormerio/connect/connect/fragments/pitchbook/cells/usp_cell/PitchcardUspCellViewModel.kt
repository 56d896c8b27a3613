/*
 * Cell model for Usp cells, tagged with the Usp type, whose raw data is a JSON array of strings.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.usp_cell

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellType
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel
import com.tormerio.connect.connect.models.pitchbook.PitchbookCell

class PitchcardUspCellViewModel(pitchModel: PitchbookCell) : PitchcardCellViewModel(pitchModel) {
    override val type = PitchcardCellType.Usp
    /**
     * The TypeToken keeps the List<String> element type, which generic type erasure would
     * otherwise hide from Gson.
     */
    val data: List<String> = Gson().fromJson<List<String>>(
        pitchModel.data,
        object : TypeToken<List<String>>() {}.type
    )
}
