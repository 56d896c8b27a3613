/*
 * Shows a pitchcard's cells in a RecyclerView. Each cell view model's type picks which cell view
 * CellFactory creates, and binding hands the view model to that view. Updates go through
 * ListAdapter, which diffs new lists with DIFF_CALLBACK.
 */
package com.tormerio.connect.connect.fragments.pitchbook

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tormerio.connect.connect.fragments.document_list.cells.CellFactory
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardBaseCellView
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellType
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel

class PitchcardListAdapter(): ListAdapter<PitchcardCellViewModel, PitchcardListAdapter.RecyclerViewHolder>(DIFF_CALLBACK) {

    class RecyclerViewHolder(var cell: PitchcardBaseCellView<out ViewBinding>):RecyclerView.ViewHolder(cell) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, typeId: Int): RecyclerViewHolder {
        // typeId is the ordinal that getItemViewType returned, turned back into a cell type.
        val cell = CellFactory.getCell(getCellType(typeId), parent.context)
        return RecyclerViewHolder(cell)
    }

    private fun getCellType(fromId: Int): PitchcardCellType {
        // An id outside the enum's range throws an index exception.
        return PitchcardCellType.values()[fromId]
    }

    override fun getItemViewType(position: Int): Int {
        // the view type is the ordinal of the item's cell type
        return getItem(position)?.type?.ordinal ?: 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerViewHolder, position: Int) {
        getItem(position)?.run {
            // Setting the cell's view model value is the whole binding step; the cell view renders
            // from it.
            viewHolder.cell.viewModelCell.value = this
        }
    }

    companion object {
        // standard diff util for our objects
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PitchcardCellViewModel>() {
            override fun areItemsTheSame(oldViewModel: PitchcardCellViewModel, newViewModel: PitchcardCellViewModel): Boolean
            {
                // Items match only when equal, so a changed item is treated as a removal plus an
                // insertion rather than an in-place update.
                return oldViewModel  == newViewModel
            }
            override fun areContentsTheSame(oldViewModel: PitchcardCellViewModel, newViewModel: PitchcardCellViewModel): Boolean
            {
                return oldViewModel  == newViewModel
            }
        }
    }

}
