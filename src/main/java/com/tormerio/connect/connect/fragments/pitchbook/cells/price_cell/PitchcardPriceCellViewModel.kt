/*
 * Parses the cell's data into a PriceData once, when the view model is built, and reports the
 * Price type, so the view only reads the stored fields.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.price_cell

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellType
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel
import com.tormerio.connect.connect.models.pitchbook.PitchbookCell

class PitchcardPriceCellViewModel(pitchModel: PitchbookCell) : PitchcardCellViewModel(pitchModel) {
    override val type: PitchcardCellType
        get() = PitchcardCellType.Price

    val data: PriceData = Gson().fromJson(pitchModel.data, object : TypeToken<PriceData>() {}.type)

}
