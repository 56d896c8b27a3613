/*
 * Supplies terrorist-target items to a MapEventsAdapter list. Each created holder wraps one
 * TerroristMapTargetsCell from CellFactory, sized by the base class around its card view. Binding
 * then only hands the item at that position to the holder's cell, so sizing is not repeated when a
 * view is reused.
 */
package com.tormerio.connect.connect.fragments.risk_tool.cells.terrorist_map_targets_cell

import android.view.ViewGroup
import com.tormerio.connect.connect.fragments.document_list.DocumentListAdapter.RecyclerViewHolder
import com.tormerio.connect.connect.fragments.document_list.cells.CellFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.risk_tool.adapters.MapEventsAdapter
import com.tormerio.connect.connect.models.section.ViewType

class TerroristMapTargetAdapter(viewType: ViewType, itemsNum: Int, screenSize: Int) :
    MapEventsAdapter<CellViewModel, RecyclerViewHolder>(viewType, itemsNum, screenSize) {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val viewModel = getItem(position)
        // The item is passed through the cell's viewModelCell holder rather than by calling bind
        // here.
        holder.cell.viewModelCell.value = viewModel
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        position: Int
    ): RecyclerViewHolder {
        // The second parameter is not used, so every holder gets this cell; the cast throws
        // ClassCastException if the factory returns another view.
        val cell = CellFactory.getCell(CellType.TerroristMapTarget, viewGroup.context) as TerroristMapTargetsCell
        super.adjustCellSize(cell, cell.childViewBinding.terroristTargetsMapCellView)

        return RecyclerViewHolder(cell)
    }
}
