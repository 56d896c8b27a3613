/*
 * Picks the paging adapter for a menu item by comparing its id with string resources. Three ids
 * get map-specific adapters sized by itemsNum and screenSize. Any other id, null included, gets a
 * plain DocumentListAdapter.
 */
package com.tormerio.connect.connect.fragments.risk_tool.adapters

import androidx.paging.PagedListAdapter
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.fragments.document_list.DocumentListAdapter
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.risk_tool.cells.intelligence_map_events_cell.IntelligenceMapEventAdapter
import com.tormerio.connect.connect.fragments.risk_tool.cells.security_map_alerts_cell.ResearchAndAnalysisMapAlertAdapter
import com.tormerio.connect.connect.fragments.risk_tool.cells.terrorist_map_targets_cell.TerroristMapTargetAdapter
import com.tormerio.connect.connect.models.section.ViewType

class DocumentMapListAdaptersFactory {

    companion object {
        /**
         * Branches are checked top to bottom by equality against resource strings. showSeparators
         * is used only in the fallback, and itemsNum and screenSize are ignored there.
         */
        fun getAdapter(menuItemId: String?, showSeparators: Boolean, viewType: ViewType, itemsNum: Int, screenSize: Int): PagedListAdapter<CellViewModel, DocumentListAdapter.RecyclerViewHolder> =
            when (menuItemId) {
                getStringRes(R.string.IntelligenceEventId) -> IntelligenceMapEventAdapter(viewType, itemsNum, screenSize)
                getStringRes(R.string.TerroristTargetsId) -> TerroristMapTargetAdapter(viewType, itemsNum, screenSize)
                getStringRes(R.string.ResearchAndAnalysisId) -> ResearchAndAnalysisMapAlertAdapter(viewType, itemsNum, screenSize)
                else -> DocumentListAdapter(showSeparators, viewType)
            }
    }
}
