/*
 * A RecyclerView that swaps visibility with an empty-state view. When the adapter reports a full
 * change, an insertion or a removal, checkIfEmpty shows the empty view and hides the list if there
 * are no items, and does the reverse otherwise. setAdapter and setEmptyView both check again at
 * once, so they can be called in either order.
 */
package com.tormerio.connect.connect.extensions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.activities.NavigationActivity

class EmptyRecyclerView : RecyclerView {

    private var emptyView: View? = null

    private val observer = object : RecyclerView.AdapterDataObserver() {

        override fun onChanged() = checkIfEmpty()

        // Range changes and moves are not observed, because they leave the item count as it was.
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = checkIfEmpty()

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = checkIfEmpty()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    internal fun checkIfEmpty() {
        // Does nothing until both an empty view and an adapter are set.
        if (emptyView != null && adapter != null) {
            val emptyViewVisible = this.adapter!!.itemCount == 0
            (context as NavigationActivity).runOnUiThread {
                emptyView!!.visibility = if (emptyViewVisible) View.VISIBLE else View.GONE
                this@EmptyRecyclerView.visibility = if (emptyViewVisible) View.GONE else View.VISIBLE
            }
        }
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Detaching from the old adapter first stops its later updates from toggling this view.
        getAdapter()?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        checkIfEmpty()
    }

    fun setEmptyView(emptyView: View) {
        this.emptyView = emptyView
        checkIfEmpty()
    }
}
