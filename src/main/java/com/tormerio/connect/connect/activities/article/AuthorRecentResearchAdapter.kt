/*
 * Shows an array of documents in a RecyclerView, one simple cell per document. onCreateViewHolder
 * turns the view type into a CellType and asks CellFactory for a cell. onBindViewHolder then puts
 * a SimpleCellViewModel for the document at that position into the holder's cell.
 */
package com.tormerio.connect.connect.activities.article

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.tormerio.connect.connect.fragments.document_list.cells.BaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.CellFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.simple_cell.SimpleCellViewModel
import com.tormerio.connect.connect.models.document.Document

class AuthorRecentResearchAdapter(var documents: Array<Document>) :
    RecyclerView.Adapter<AuthorRecentResearchAdapter.RecyclerViewHolder>() {
    override fun getItemCount(): Int = documents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val type = getCellType(viewType)
        val cell = CellFactory.getCell(type, parent.context)

        return RecyclerViewHolder(cell)
    }

    /**
     * The id is used as an index into CellType.values(), so an id outside that range throws. This
     * adapter does not override RecyclerView's default view type of 0, so the first CellType is
     * used.
     */
    private fun getCellType(fromId: Int): CellType {
        return CellType.values()[fromId]
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val document = documents[position]
        document?.run {
            holder.cell.viewModelCell.value = SimpleCellViewModel(document, false)
        }
    }

    class RecyclerViewHolder(var cell: BaseCellView<out ViewBinding>) :
        RecyclerView.ViewHolder(cell.rootView)
}
