/*
 * Chooses the paged adapter for a document list from a menu item id. The two ids held in string
 * resources get their own adapters, and any other id, including null, gets the generic
 * DocumentListAdapter.
 */
package com.tormerio.connect.connect.fragments.document_list

import androidx.paging.PagedListAdapter

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.intelligence_events_cell.IntelligenceEventAdapter
import com.tormerio.connect.connect.fragments.document_list.cells.terrorist_targets_cell.TerroristTargetAdapter
import com.tormerio.connect.connect.models.section.ViewType

class DocumentListAdaptersFactory {

    companion object {
        fun getAdapter(
            menuItemId: String?,
            showSeparators: Boolean,
            viewType: ViewType
        ): PagedListAdapter<CellViewModel, DocumentListAdapter.RecyclerViewHolder> {
            // Ids are compared against string resource values looked up on each call.
            // showSeparators only reaches the generic adapter.
            return when (menuItemId) {
                getStringRes(R.string.IntelligenceEventId)
                -> IntelligenceEventAdapter(viewType)
                getStringRes(R.string.TerroristTargetsId)
                -> TerroristTargetAdapter(viewType)
                else -> {
                    DocumentListAdapter(showSeparators, viewType)
                }
            }
        }
    }
}
