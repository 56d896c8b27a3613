/*
 * Lists Filter rows in a RecyclerView and reports the row the user taps. Rows from values come
 * first. When yourSelections is non-empty, a title row follows, then one row per selection.
 * getItemViewType sets each row's kind from its position, and onBindViewHolder fills the text and
 * info label. Each row's click pushes its Filter into selectedFilter.
 */
package com.tormerio.connect.connect.fragments.document_list

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.tormerio.connect.connect.databinding.FiltersPopupCellLayoutBinding
import com.tormerio.connect.connect.databinding.FiltersSectionTitleCellLayoutBinding
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.models.document.Filter

class FilterPopupAdapter(val values: List<Filter>,
                         private val yourSelections :  List<Filter>,
                         val context: Context,
                         currentlySelectedFilter: Filter) :
        RecyclerView.Adapter<FilterPopupAdapter.ViewHolder>() {

    /**
     * Overwritten by every onCreateViewHolder call and handed straight to the new ViewHolder, so
     * it tracks no particular row.
     */
    private var _binding: ViewBinding? = null
    private val binding get() = _binding!!

    /**
     * Starts at the filter passed in; row clicks replace it, and setupSelectionState compares
     * against it.
     */
    val selectedFilter = Variable<Filter>(currentlySelectedFilter)

    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    enum class CellType {
        Value,
        Title,
        YourSelection,

        ;


        fun toInt() = this.ordinal

        companion object {
            /**
             * fromInt returns null for an int that is no ordinal.
             */
            private val map = CellType.values().associateBy(CellType::ordinal)
            fun fromInt(type: Int) = map[type]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, cellType: Int): ViewHolder {

        val cell = CellType.fromInt(cellType)

        // Value, YourSelection and unknown types all share the popup cell layout, which the cast
        // in onBindViewHolder depends on.
        if (cell == CellType.Title) {
            _binding = FiltersSectionTitleCellLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        } else {
            _binding = FiltersPopupCellLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        }
        return ViewHolder(binding)
    }

    /**
     * With 3 values, positions 0-2 are Value, 3 is Title, 4 onward YourSelection.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == values.size -> CellType.Title.toInt()
            position > values.size -> CellType.YourSelection.toInt()
            else -> CellType.Value.toInt()
        }
    }

    /**
     * The extra 1 is the title row, dropped with the section when there are no selections; 3
     * values and 2 selections give 6 rows.
     */
    override fun getItemCount() = if (yourSelections.isEmpty())
        values.size
    else
        values.size + yourSelections.size + 1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cell = CellType.fromInt(getItemViewType(position))

        if (cell == CellType.Title)
            return

        val filterValue = if (cell == CellType.Value)
            values[position]
        else
            yourSelections[getYourSelectionIndex(position)]

        val filterPopupCellLayoutBinding = (holder.binding as FiltersPopupCellLayoutBinding)
        val textView = filterPopupCellLayoutBinding.filterPopupDisplayText

        filterPopupCellLayoutBinding.root.setOnClickListener {
            selectedFilter.value = filterValue
        }

        textView.text = filterValue.filterDisplay

        val filterPopupDisplayCustomInfo = filterPopupCellLayoutBinding.filterPopupDisplayCustomInfo

        if (filterValue.infoLabel != null) {
            filterPopupDisplayCustomInfo.text = filterValue.infoLabel
            filterPopupDisplayCustomInfo.visibility = View.VISIBLE
        } else {
            filterPopupDisplayCustomInfo.text = ""
            filterPopupDisplayCustomInfo.visibility = View.GONE
        }


        setupSelectionState(textView, filterValue)
    }

    // Items after the title cell map onto the "your selections" list
    private fun getYourSelectionIndex(position: Int): Int {
        // With 3 values, position 4 maps to index 0 and position 5 to index 1.
        return position - values.size - 1
    }

    /**
     * Bold marks the row equal to the selection at bind time.
     */
    private fun setupSelectionState(textView: TextView, value: Filter?) =
            textView.setTypeface(if (value == selectedFilter.value)
                Typeface.DEFAULT_BOLD
            else
                Typeface.DEFAULT
            )
}
