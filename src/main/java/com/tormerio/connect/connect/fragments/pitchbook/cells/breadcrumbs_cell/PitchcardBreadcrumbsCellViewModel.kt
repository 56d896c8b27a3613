/*
 * Parses the cell's JSON data string once, at construction, into a list of BreadcrumbData and
 * marks the view model as Breadcrumbs.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.breadcrumbs_cell

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellType
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel
import com.tormerio.connect.connect.models.pitchbook.PitchbookCell

class PitchcardBreadcrumbsCellViewModel(
    pitchModel: PitchbookCell
) : PitchcardCellViewModel(pitchModel) {

    override val type = PitchcardCellType.Breadcrumbs

    /**
     * The anonymous TypeToken subclass keeps the generic List<BreadcrumbData> type for Gson.
     * Malformed JSON throws from the constructor.
     */
    val data: List<BreadcrumbData> = Gson().fromJson<List<BreadcrumbData>>(pitchModel.data, object :
        TypeToken<List<BreadcrumbData>>() {}.type)

}
