/*
 * Supplies research-and-analysis alert items to a MapEventsAdapter list. Creating a holder builds
 * one ResearchAndAnalysisMapAlertCell through CellFactory and has the base class size its card
 * view. Binding only passes the item at the given position to that cell, so sizing runs once per
 * created view while content changes on each reuse.
 */
package com.tormerio.connect.connect.fragments.risk_tool.cells.security_map_alerts_cell

import android.view.ViewGroup
import com.tormerio.connect.connect.fragments.document_list.DocumentListAdapter.RecyclerViewHolder
import com.tormerio.connect.connect.fragments.document_list.cells.CellFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.risk_tool.adapters.MapEventsAdapter
import com.tormerio.connect.connect.models.section.ViewType

class ResearchAndAnalysisMapAlertAdapter(viewType: ViewType, itemsNum: Int, screenSize: Int) :
    MapEventsAdapter<CellViewModel, RecyclerViewHolder>(viewType, itemsNum, screenSize) {

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        position: Int
    ): RecyclerViewHolder {
        // The second parameter is ignored, so every holder gets this cell type; the cast throws
        // ClassCastException if CellFactory returns a different view.
        val cell = CellFactory.getCell(CellType.ResearchAndAnalysisMapAlert, viewGroup.context) as ResearchAndAnalysisMapAlertCell
        super.adjustCellSize(cell, cell.childViewBinding.researchAndAnalysisMapCellView)

        return RecyclerViewHolder(cell)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val viewModel = getItem(position)
        holder.cell.viewModelCell.value = viewModel
    }
}
