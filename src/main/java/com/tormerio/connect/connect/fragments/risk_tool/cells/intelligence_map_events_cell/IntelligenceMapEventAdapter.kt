/*
 * Lists map events in a MapEventsAdapter built from a view type, an item count and a screen size.
 * Each holder wraps an IntelligenceMapEventCell from CellFactory, sized by adjustCellSize. Binding
 * puts the item's CellViewModel into the cell's viewModelCell.
 */
package com.tormerio.connect.connect.fragments.risk_tool.cells.intelligence_map_events_cell

import android.view.ViewGroup
import com.tormerio.connect.connect.fragments.document_list.DocumentListAdapter.RecyclerViewHolder
import com.tormerio.connect.connect.fragments.document_list.cells.CellFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.risk_tool.adapters.MapEventsAdapter
import com.tormerio.connect.connect.models.section.ViewType

class IntelligenceMapEventAdapter(
    viewType: ViewType, itemsNum: Int, screenSize: Int
) : MapEventsAdapter<CellViewModel, RecyclerViewHolder>(viewType, itemsNum, screenSize) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // The cast needs CellFactory to return an IntelligenceMapEventCell for this type; any
        // other view throws ClassCastException.
        val cell = CellFactory.getCell(CellType.IntelligenceMapEvent, parent.context) as IntelligenceMapEventCell
        adjustCellSize(cell, cell.childViewBinding.intelligenceEventMapCellView)

        return RecyclerViewHolder(cell)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.cell.viewModelCell.value = getItem(position)
    }
}
