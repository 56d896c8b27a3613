/*
 * Parses the cell's data as a JSON array of strings when the view model is built and reports the
 * Questions type, so the questions view only reads the stored list.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.questions_cell

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellType
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel
import com.tormerio.connect.connect.models.pitchbook.PitchbookCell

class PitchcardQuestionsCellViewModel(pitchModel: PitchbookCell) :
    PitchcardCellViewModel(pitchModel) {
    override val type: PitchcardCellType
        get() = PitchcardCellType.Questions

    val data: List<String> =
        Gson().fromJson(pitchModel.data, object : TypeToken<List<String>>() {}.type)

}
