/*
 * Fills a targets cell's list. bind turns each parsed TargetData into a row map under two fixed
 * keys, then hands the rows to a TargetsListAdapter, which copies each key's value into the
 * matching text view of the row layout.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.targets_cell

import android.content.Context

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.PitchcardTargetsCellBinding
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardBaseCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel

class PitchcardTargetsCellView(context: Context) :
    PitchcardBaseCellView<PitchcardTargetsCellBinding>(
        context,
        PitchcardTargetsCellBinding::inflate
    ) {

    /**
     * These keys must match the from array given to the adapter, or the rows show no text.
     */
    private val descriptionKey = "Description"
    private val useCasesKey = "Use Cases"

    override fun bind(cellViewModel: PitchcardCellViewModel) {
        super.bind(cellViewModel)
        val cellViewModel = cellViewModel as PitchcardTargetsCellViewModel
        val data: MutableList<HashMap<String, String>> = mutableListOf()

        cellViewModel.targets.forEach {
            val row: HashMap<String, String> = HashMap()
            row[descriptionKey] = it.description
            // Use cases ["X", "Y"] become one string with X and Y on separate lines in a single
            // text view.
            row[useCasesKey] = it.useCases.joinToString("\n")
            data.add(row)
        }

        // The from and to arrays pair up by position, so Description fills target_description and
        // Use Cases fills target_use_cases. Each bind builds a new adapter.
        val adapter = TargetsListAdapter(
            context,
            data,
            R.layout.pitchcard_target_row,
            arrayOf(descriptionKey, useCasesKey),
            intArrayOf(R.id.target_description, R.id.target_use_cases)
        )

        childViewBinding.targetsList.adapter = adapter
    }
}
