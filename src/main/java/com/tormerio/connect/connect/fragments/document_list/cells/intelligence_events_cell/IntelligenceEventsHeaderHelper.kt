/*
 * Draws date section headers over an intelligence event list. One header binding is inflated
 * lazily, measured against the RecyclerView and reused for every header. A cell gets a header when
 * its published date differs from that of the cell above it. The header text is the yyyy-MM-dd
 * date, replaced by today or yesterday wording when dateHelper provides it. getHeaderContainer and
 * applyHeaderFor dereference fields that only inflateHeader sets, so inflateHeader must run first.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.intelligence_events_cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.IntelligenceEventHeaderViewBinding
import com.tormerio.connect.connect.extensions.RecyclerViewItemHelper
import com.tormerio.connect.connect.fragments.document_list.cells.simple_cell.SimpleCellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.helpers.DateHelper
import java.text.SimpleDateFormat
import javax.inject.Inject

class IntelligenceEventsHeaderHelper(
  private var parent: RecyclerView,
  private val context: Context
) : RecyclerViewItemHelper() {

  /**
   * A single binding is shared by all headers; applyHeaderFor rewrites its text for each child
   * before use.
   */
  private var headerContainer: IntelligenceEventHeaderViewBinding? = null

  private var headerTextView: TextView? = null

  @Inject
  lateinit var dateHelper: DateHelper

  init {
    DaggerContainer.connectComponent.inject(this)
  }

  override fun inflateHeader() {
    // The guard makes repeated calls inflate and measure only once.
    if (headerContainer == null) {
      headerContainer =
          IntelligenceEventHeaderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      headerTextView = headerContainer!!.intelligenceEventTextView
      makeMeasures(headerContainer!!.root, parent)
    }
  }

  override fun isItemWithHeaderAbove(adapterPosition: Int, parent: RecyclerView): Boolean {
    // Defaults to true, so when either view isn't laid out (findViewByPosition returns null) the
    // cell is treated as starting a new section.
    var headerIsAbove = true
    if (adapterPosition == 0) {
      // if the first cell, it has header above

      return true
    }
    val view = parent.layoutManager?.findViewByPosition(adapterPosition)
    val prevView = parent.layoutManager?.findViewByPosition(adapterPosition - 1)

    // Dates are compared as exact strings: rows 4 and 5 with the same publishedDate give false,
    // and different strings give true.
    if (prevView != null && view != null) {
      headerIsAbove =
          (((view as IntelligenceEventCell).viewModelCell.value as SimpleCellViewModel).document.publishedDate !=
              ((prevView as IntelligenceEventCell).viewModelCell.value as SimpleCellViewModel).document.publishedDate)
    }
    return headerIsAbove
  }

  /**
   * Throws if inflateHeader hasn't run yet.
   */
  override fun getHeaderContainer() = headerContainer!!

  override fun applyHeaderFor(child: View): String {

    var title =
      ((child as IntelligenceEventCell).viewModelCell.value as SimpleCellViewModel).document.publishedDate

    // The publishedDate must begin in yyyy-MM-dd form; parse throws ParseException when no leading
    // date matches, and it uses the default locale and time zone.
    val date = SimpleDateFormat("yyyy-MM-dd").parse(title)
    // When the helper returns null, the raw date string is kept, so older dates show as
    // yyyy-MM-dd.
    title = dateHelper.tryToConvertToTodayYesterday(date) ?: title
    headerTextView!!.text = title
    return title
  }

  /**
   * Returns the header height in pixels, read from a dimension resource.
   */
  override fun getHeaderHeight() = context.resources.getDimensionPixelSize(R.dimen.recycler_view_header_height)

}
