/*
 * Lists a popup's filter choices from MapFiltersBarPopupViewModel. The count and each choice's
 * text come from elementsCount and getElementAtPosition. The selected choice is drawn bold, and a
 * tap reports its position back to the view model.
 */
package com.tormerio.connect.connect.map

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tormerio.connect.connect.R

class MapFiltersBarPopupAdapter(val viewModel: MapFiltersBarPopupViewModel) : RecyclerView.Adapter<MapFiltersBarPopupAdapter.ViewHolder>() {
    class ViewHolder(itemView: View, val viewModel: MapFiltersBarPopupViewModel) : RecyclerView.ViewHolder(itemView) {
        /**
         * The typeface and listener are set on every bind. A recycled cell that was bold is
         * therefore reset to normal when its new position is not selected.
         */
        fun bindItems(filter: String, position: Int) {
            fun setupTextView() {
                val displayTextView = itemView.findViewById<TextView>(R.id.filter_popup_display_text)
                displayTextView.text = filter
                displayTextView.typeface = if (viewModel.isSelectedAtPosition(position)) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                }
            }

            fun setupClickListener() {
                itemView.setOnClickListener {
                    viewModel.onItemSelectedAtPosition(position)
                }
            }

            setupTextView()
            setupClickListener()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.filters_popup_cell_layout, parent, false)

        return ViewHolder(v, viewModel)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The element text is looked up here and passed in, while selection is checked by position
        // inside the holder.
        holder.bindItems(viewModel.getElementAtPosition(position), position)
    }

    override fun getItemCount(): Int {
        // elementsCount is read on each call, so changes show only after the adapter is told to
        // refresh.
        return viewModel.elementsCount
    }
}
