/*
 * Shows a list of DisplayData as label and value rows in a RecyclerView. onCreateViewHolder
 * inflates one display_data_item row and keeps its two TextViews in the holder, so
 * onBindViewHolder only has to set text when a row is reused for another position. Rows are read
 * from the list by index, and getItemCount gives the list's size.
 */
package com.tormerio.connect.connect.fragments.saved_query

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.models.saved_query.DisplayData

class DisplayDataAdapter(var displayData: List<DisplayData>): RecyclerView.Adapter<DisplayDataAdapter.RecyclerViewHolder>() {
    class RecyclerViewHolder(var cell: LinearLayout, val displayDataLabel: TextView, val displayDataValue: TextView) : RecyclerView.ViewHolder(cell)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.display_data_item, parent, false) as LinearLayout
        /**
         * Both casts expect these IDs on TextViews in the inflated row; a different view type
         * there throws ClassCastException.
         */
        val displayDataLabel: TextView = view.findViewById(R.id.display_data_label) as TextView
        val displayDataValue: TextView = view.findViewById(R.id.display_data_value) as TextView
        return RecyclerViewHolder(view, displayDataLabel, displayDataValue)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val dataItem = displayData[position]
        // A colon is added to the name, so a name of "Status" shows as "Status:", while the value
        // is shown unchanged.
        holder.displayDataLabel.text = dataItem.name + ":"
        holder.displayDataValue.text = dataItem.value
    }

    override fun getItemCount(): Int {
        return displayData.size
    }
}
