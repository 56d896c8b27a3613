/*
 * Shows a price cell. bind runs the base binding first, then copies the low, high and description
 * strings from the price view model into three text views of the inflated child layout.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.price_cell

import android.content.Context

import com.tormerio.connect.connect.databinding.PitchcardPriceCellBinding
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardBaseCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel

class PitchcardPriceCellView(context: Context) :
    PitchcardBaseCellView<PitchcardPriceCellBinding>(context, PitchcardPriceCellBinding::inflate) {
    override fun bind(cellViewModel: PitchcardCellViewModel) {
        super.bind(cellViewModel)
        // Any view model other than PitchcardPriceCellViewModel makes this cast throw
        // ClassCastException.
        val cellViewModel = cellViewModel as PitchcardPriceCellViewModel
        childViewBinding.priceLow.text = cellViewModel.data.low
        childViewBinding.description.text = cellViewModel.data.description
        childViewBinding.priceHigh.text = cellViewModel.data.high
    }
}
