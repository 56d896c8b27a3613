/*
 * Shows one row per key area, with the area's name and its memorable facts joined into a single
 * line. keyAreas is a public var that callers replace; they must then notify the adapter, because
 * getItemCount and onBindViewHolder read it directly.
 */
package com.tormerio.connect.connect.fragments.pitchbook

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.databinding.PitchbookElevatorPitchListItemBinding
import com.tormerio.connect.connect.models.pitchbook.KeyArea

open class PitchbookElevatorPitchListAdapter(
    var keyAreas: List<KeyArea>,
    var textColor: Int,
    var showLogo: Boolean = false,
) : RecyclerView.Adapter<PitchbookElevatorPitchListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(PitchbookElevatorPitchListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int =
        keyAreas.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position must be below keyAreas.size, which holds as long as the list is not swapped
        // without notifying.
        keyAreas[position].let {
            holder.binding.name.text = it.name
            // Facts are separated by " | ": ["A", "B"] becomes "A | B", and an empty list gives an
            // empty string.
            holder.binding.memorableFacts.text = it.memorableFacts.joinToString(" | ")
        }
    }

    class ViewHolder(val binding: PitchbookElevatorPitchListItemBinding): RecyclerView.ViewHolder(binding.root)
}
