/*
 * Feeds a bar of filter cells from MapFiltersBarViewModel. The item count and each cell's text and
 * visibility are read from the view model by position. A tap is passed back with the cell view and
 * a fragment manager.
 */
package com.tormerio.connect.connect.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.tormerio.connect.connect.R

class MapFiltersBarAdapter(val viewModel: MapFiltersBarViewModel, val fragmentManager: FragmentManager) : RecyclerView.Adapter<MapFiltersBarAdapter.ViewHolder>() {
    class ViewHolder(itemView: View, val viewModel: MapFiltersBarViewModel, val fragmentManager: FragmentManager) : RecyclerView.ViewHolder(itemView) {
        /**
         * bindItems reruns on recycled holders, so text, visibility and the click listener are all
         * reset for the new position each time.
         */
        fun bindItems(position: Int) {
            val selectedFilterTextView = itemView.findViewById<TextView>(R.id.filter_bar_item_selected)
            selectedFilterTextView.text = viewModel.getCellTextAtPosition(position)

            // A cell whose visibility is hidden still counts toward getItemCount.
            itemView.visibility = viewModel.getCellVisibilityAtPosition(position)

            itemView.setOnClickListener {
                // The listener reports the position captured at bind time.
                viewModel.onItemSelectedAtPosition(position, itemView, fragmentManager)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.fragment_filters_bar_item, parent, false)

        return ViewHolder(v, viewModel, fragmentManager)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(position)
    }

    override fun getItemCount(): Int {
        return viewModel.getFiltersCount()
    }
}
