/*
 * Shows a list of filters as tappable text rows, indenting each row by its nesting depth and
 * bolding the one that is currently selected. A tap writes that row's filter into selectedFilter,
 * which the owner observes. When values is replaced with a shorter list, the rows lose their
 * indentation, because that case is taken to mean a search is active.
 */
package com.tormerio.connect.connect.fragments.document_list

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.databinding.YourSelectionFiltersCellLayoutBinding
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.setupOnTouchListeners
import com.tormerio.connect.connect.models.document.Filter

class YourSelectionFilterAdapter(var searchView: SearchView, var values: List<Filter>, val context: Context,
                                 currentlySelectedFilter: Filter, private val minLevel: Int) :
    RecyclerView.Adapter<YourSelectionFilterAdapter.ViewHolder>() {

    /**
     * Captured once at construction, so later changes to values can be compared against it to
     * detect a filtered list.
     */
    private val numberOfAllInitialValues = values.size
    /**
     * Seeded with the selection passed in, and overwritten on every row tap, even when the same
     * filter is tapped again.
     */
    val selectedFilter = Variable(currentlySelectedFilter)

    class ViewHolder(val binding: YourSelectionFiltersCellLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val cellBinding = YourSelectionFiltersCellLayoutBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        // Touching any cell takes focus away from the search field.
        cellBinding.root.setupOnTouchListeners { searchView.clearFocus() }
        return ViewHolder(cellBinding)
    }

    override fun getItemCount(): Int {
        return values.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val value = values[position]

        holder.binding.apply {
            yourSelectionFilterDisplayText.setOnClickListener {
                selectedFilter.value = value
            }

            yourSelectionFilterDisplayText.text = value.filterDisplay
            setupSelectionState(yourSelectionFilterDisplayText, value)
            // The prefix is added after the display text is set, so each row is rebuilt from
            // filterDisplay on every bind. For example, level 3 with minLevel 1 gives 8 leading
            // spaces.
            yourSelectionFilterDisplayText.text = getWhiteSpaceMargin(value.level - minLevel) + yourSelectionFilterDisplayText.text
        }
    }

    private fun getWhiteSpaceMargin(level : Int) : String {
        // A search is only detected when it removes entries; a query matching every entry keeps
        // the indentation.
        if(numberOfAllInitialValues > values.size) {
            //In case there is a search active we do not provide any offset since the nesting is flattened out
            return ""
        }
        //We have to add four spaces per level.
        return "    ".repeat(level)
    }

    /**
     * Uses equality with the current selection, so the bold row only changes when the row is
     * rebound.
     */
    private fun setupSelectionState(textView: TextView, value: Filter) {
        textView.setTypeface(
            if (value == selectedFilter.value)
                Typeface.DEFAULT_BOLD
            else
                Typeface.DEFAULT
            )
    }

}
