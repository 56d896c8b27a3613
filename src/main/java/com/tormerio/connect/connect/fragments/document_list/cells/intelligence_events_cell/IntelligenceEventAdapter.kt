/*
 * Paged adapter that shows intelligence events; every row is an IntelligenceEventCell with its
 * divider hidden, and rows are diffed with DocumentListAdapter.DIFF_CALLBACK. Binding stores the
 * item on the cell, then sets marker-icon and country visibility from the document's location and
 * from the viewType passed to the adapter.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.intelligence_events_cell

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.tormerio.connect.connect.fragments.document_list.DocumentListAdapter
import com.tormerio.connect.connect.fragments.document_list.DocumentListAdapter.RecyclerViewHolder
import com.tormerio.connect.connect.fragments.document_list.cells.CellFactory
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.simple_cell.SimpleCellViewModel
import com.tormerio.connect.connect.models.section.ViewType

class IntelligenceEventAdapter(
  var viewType: ViewType
) : PagedListAdapter<CellViewModel, RecyclerViewHolder>(
    DocumentListAdapter.DIFF_CALLBACK
  ) {

  /**
   * The view type argument is ignored: every row is built as an IntelligenceEvent cell.
   */
  override fun onCreateViewHolder(parent: ViewGroup, cellType: Int): RecyclerViewHolder {
    val cell =
      CellFactory.getCell(
        CellType.IntelligenceEvent,
        parent.context
      ) as IntelligenceEventCell
    cell.setCellDividerInvisible()
    return RecyclerViewHolder(cell)
  }

  override fun onBindViewHolder(viewHolder: RecyclerViewHolder, position: Int) {

    val item = getItem(position)

    // The header helper later reads this same holder back to compare published dates between rows.
    viewHolder.cell.viewModelCell.value = item

    val cell = (viewHolder.cell as IntelligenceEventCell)
    // Every item must be a SimpleCellViewModel, because the cast fails otherwise.
    val viewModel = item as SimpleCellViewModel
    with(cell.childViewBinding) {
      val toShowLocation = viewModel.document.location != null
      val isCountryHidden = viewType == ViewType.RiskRatings
      // INVISIBLE keeps the icon's space in the layout when there is no location, so rows keep the
      // same alignment.
      intelligenceEventIcon.visibility = if (toShowLocation) View.VISIBLE else View.INVISIBLE
      // In the RiskRatings view the country text is GONE and takes no space; in all other views it
      // is shown.
      intelligenceEventCountryTextView.visibility = if (isCountryHidden) View.GONE else View.VISIBLE
    }

  }
}
