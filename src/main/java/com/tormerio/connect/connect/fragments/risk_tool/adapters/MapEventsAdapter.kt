/*
 * Base for the map list adapters. It shares DocumentListAdapter's diff callback and holder type,
 * so paged lists diff the same way. Both holder methods throw, so every subclass must override
 * them. Subclasses can call adjustCellSize to widen a lone cell.
 */
package com.tormerio.connect.connect.fragments.risk_tool.adapters

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.paging.PagedListAdapter
import androidx.viewbinding.ViewBinding
import com.tormerio.connect.connect.fragments.document_list.DocumentListAdapter
import com.tormerio.connect.connect.fragments.document_list.cells.BaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.models.section.ViewType

open class MapEventsAdapter<T, U>(viewType: ViewType, private val itemsNum: Int, private val screenSize: Int) :
    PagedListAdapter<CellViewModel, DocumentListAdapter.RecyclerViewHolder>(DocumentListAdapter.DIFF_CALLBACK) {

    /**
     * This is a mutable var, so viewType can be changed after construction.
     */
    var viewType = viewType

    override fun onBindViewHolder(holder: DocumentListAdapter.RecyclerViewHolder, position: Int) {
        // Subclasses must override this, or binding any row throws.
        throw NotImplementedError("MapEventsAdapter. onBindViewHolder is not implemented")
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): DocumentListAdapter.RecyclerViewHolder {
        throw NotImplementedError("MapEventsAdapter. onCreateViewHolder is not implemented")
    }

    // A single item stretches to nearly the full screen width
    protected fun adjustCellSize(cellView: BaseCellView<out ViewBinding>, cellLayout: LinearLayout) {
        if (itemsNum == 1) {
            // The layout's own params object is modified and then handed to cellView, so both
            // views share it and the new width applies to both. cellLayout must already have
            // layout params.
            val layoutParams = cellLayout.layoutParams
            // With screenSize 1080 this gives 1058.4, truncated to 1058 pixels.
            layoutParams.width = (screenSize * 0.98).toInt()
            cellView.layoutParams = layoutParams
        }
    }
}
