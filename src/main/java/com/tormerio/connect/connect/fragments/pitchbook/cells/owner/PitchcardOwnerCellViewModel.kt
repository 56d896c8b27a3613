/*
 * Builds an owner cell's view model by parsing the cell's JSON payload into OwnerData once, at
 * construction.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.owner

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellType
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel
import com.tormerio.connect.connect.models.pitchbook.PitchbookCell

class PitchcardOwnerCellViewModel(pitchModel: PitchbookCell) : PitchcardCellViewModel(pitchModel) {
    override val type: PitchcardCellType = PitchcardCellType.Owner
    /**
     * Malformed JSON makes Gson throw here, so creating the view model fails.
     */
    val data: OwnerData = Gson().fromJson(pitchModel.data, object: TypeToken<OwnerData>() {}.type)
}
