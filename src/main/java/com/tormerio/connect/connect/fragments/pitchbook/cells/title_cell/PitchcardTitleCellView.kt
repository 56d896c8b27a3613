/*
 * Binds a pitchcard title cell: after the base binding, it casts the model to the title model,
 * sets the title text, and either shows a tinted icon or hides the icon view.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.title_cell

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.PitchcardTitleCellBinding
import com.tormerio.connect.connect.extensions.getPitchbookImage
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardBaseCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel

class PitchcardTitleCellView(context: Context) :
    PitchcardBaseCellView<PitchcardTitleCellBinding>(
        context,
        PitchcardTitleCellBinding::inflate
    ) {

    override fun bind(cellViewModel: PitchcardCellViewModel) {
        super.bind(cellViewModel)
        // A model of any other type makes this cast throw ClassCastException.
        cellViewModel as PitchcardTitleCellViewModel /* Only TitleCellViewModel binds to this view */

        // A null icon id and an id whose lookup returns 0 both end up as 0, which hides the icon.
        val pitchIcon = cellViewModel.data.iconId?.let {
            getPitchbookImage(it)
        } ?: 0
        if (pitchIcon == 0) {
            childViewBinding.pitchcardIcon.visibility = View.GONE
        } else {
            with(childViewBinding.pitchcardIcon) {
                setImageResource(pitchIcon)
                // Inside with, context is the icon view's own context, and the tint color is read
                // from resources again on each bind.
                setColorFilter(ContextCompat.getColor(context, R.color.pitchcard_cell_icon))
            }
        }
        childViewBinding.pitchcardTitle.text = cellViewModel.data.title
    }
}
