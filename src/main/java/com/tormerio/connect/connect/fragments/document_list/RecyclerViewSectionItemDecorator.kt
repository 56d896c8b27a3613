/*
 * Attaches section header decorations to a document list RecyclerView, choosing the decoration by
 * menu item id.
 */
package com.tormerio.connect.connect.fragments.document_list

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.RecyclerViewSectionDecoration
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.fragments.document_list.cells.intelligence_events_cell.IntelligenceEventsHeaderHelper

class RecyclerViewSectionItemDecorator {

    companion object {
        fun decorate(view: RecyclerView, context: Context, menuItemId: String?) {
            // Only the intelligence events id gets a decoration; any other id, or null, leaves the
            // view untouched. Each call adds another decoration, so repeated calls on one view
            // stack them.
            when (menuItemId) {
                R.string.IntelligenceEventId.getStringRes() -> {
                    view.addItemDecoration(RecyclerViewSectionDecoration(IntelligenceEventsHeaderHelper(view, context)))
                }
            }
        }
    }
}
