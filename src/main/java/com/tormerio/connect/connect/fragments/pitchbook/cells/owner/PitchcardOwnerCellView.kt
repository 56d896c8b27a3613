/*
 * Shows an owner cell by setting the owner's name and starting a load of the owner's image from
 * its URL into the image view.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.owner

import android.content.Context
import com.tormerio.connect.connect.databinding.PitchcardOwnerCellBinding
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardBaseCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel
import com.tormerio.connect.connect.helpers.LoadImageFromUrl

/// View for the PitchcardOwnerCell
class PitchcardOwnerCellView(context: Context) :
    PitchcardBaseCellView<PitchcardOwnerCellBinding>(context, PitchcardOwnerCellBinding::inflate) {
        override fun bind(cellViewModel: PitchcardCellViewModel) {
            super.bind(cellViewModel)
            // The cast throws ClassCastException if bind gets any other view model type.
            val model:PitchcardOwnerCellViewModel = cellViewModel as PitchcardOwnerCellViewModel
            childViewBinding.ownerName.text = model.data.name
            // No image load starts when the parsed URL is null.
            model.data?.imageUrl?.let {
                LoadImageFromUrl().execute(childViewBinding.ownerImage, it)
            }
        }
}
