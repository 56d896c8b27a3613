/*
 * Cell model for title cells, tagged with the Title type.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.title_cell

import com.google.gson.Gson
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellType
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel
import com.tormerio.connect.connect.models.pitchbook.PitchbookCell

class PitchcardTitleCellViewModel(pitchModel: PitchbookCell) : PitchcardCellViewModel(pitchModel) {
    override val type: PitchcardCellType = PitchcardCellType.Title
    /**
     * Parsed once at construction with a new Gson instance, with the JSON keys Title and IconId
     * mapped onto the TitleCellData fields.
     */
    val data = Gson().fromJson(pitchModel.data, TitleCellData::class.java)
}
