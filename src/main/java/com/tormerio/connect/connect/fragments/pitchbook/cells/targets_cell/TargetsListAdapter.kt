/*
 * A SimpleAdapter that binds row maps to the row layout as usual but reports every row as
 * disabled, so list rows cannot be clicked or selected.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.targets_cell

import android.content.Context
import android.widget.SimpleAdapter

class TargetsListAdapter(
    context: Context,
    data: MutableList<out MutableMap<String, String>>,
    resource: Int,
    from: Array<out String>,
    to: IntArray
) :
    SimpleAdapter(context, data, resource, from, to) {

    override fun isEnabled(position: Int): Boolean {
        return false
    }
}
