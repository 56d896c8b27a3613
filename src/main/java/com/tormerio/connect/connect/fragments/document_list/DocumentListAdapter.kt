/*
 * Paged RecyclerView adapter that builds one cell view per CellViewModel, choosing the cell class
 * by its CellType. The view type integer is the CellType ordinal: getItemViewType produces it and
 * onCreateViewHolder maps it back through CellType.values(), so both depend on the enum order.
 * Domain hiding and separator visibility are applied once, when a cell is created. Binding only
 * pushes the model into the cell's viewModelCell.
 */
package com.tormerio.connect.connect.fragments.document_list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.fragments.document_list.cells.BaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.CellFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.models.section.ViewType

class DocumentListAdapter(
    var showSeparators: Boolean,
    var viewType: ViewType
) : PagedListAdapter<CellViewModel, DocumentListAdapter.RecyclerViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, typeId: Int): RecyclerViewHolder {
        val cellType = getCellType(typeId)
        val cell = CellFactory.getCell(cellType, parent.context)
        if (shouldHideDomain()) {
            // Only cells whose layout contains a view with the domain id are changed; for other
            // cells the ?. call does nothing.
            cell.findViewById<TextView>(R.id.domain)?.visibility = View.GONE
        }
        if (!showSeparators) {
            cell.setCellDividerInvisible()
        }
        return RecyclerViewHolder(cell)
    }

    override fun getItemViewType(position: Int): Int {
        // A null item, such as a placeholder that is not yet loaded, falls back to ordinal 0, the
        // first CellType.
        return getItem(position)?.cellType?.ordinal ?: 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerViewHolder, position: Int) {
        val modelCell = getItem(position)
        // Null items are not bound, so a recycled cell keeps the model it showed before.
        modelCell?.let { viewHolder.cell.viewModelCell.value = modelCell }
    }

    private fun getCellType(fromId: Int): CellType = CellType.values()[fromId]

    private fun shouldHideDomain(): Boolean {
        return listOf(ViewType.Section, ViewType.Search, ViewType.SavedSearch).contains(viewType)
    }

    class RecyclerViewHolder(var cell: BaseCellView<out ViewBinding>) : RecyclerView.ViewHolder(cell.rootView)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CellViewModel>() {
            override fun areItemsTheSame(oldViewModel: CellViewModel, newViewModel: CellViewModel): Boolean {
                // Both checks use the model's equals, so an item whose content changed counts as a
                // different item and is removed and inserted rather than updated in place.
                return oldViewModel == newViewModel
            }

            override fun areContentsTheSame(oldViewModel: CellViewModel, newViewModel: CellViewModel): Boolean {
                return oldViewModel == newViewModel
            }
        }
    }
}
