/*
 * Provides shared bookkeeping for a header shown above list items. Subclasses decide which adapter
 * positions have a header and supply the header binding, its height and its inflation.
 * shouldApplyOffset records positions found with a header, so that revisits in descending order
 * are answered from that record. makeMeasures sizes a view against the parent.
 */
package com.tormerio.connect.connect.extensions

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class RecyclerViewItemHelper {
    abstract fun getHeaderContainer(): ViewBinding?
    abstract fun getHeaderHeight(): Int
    abstract fun applyHeaderFor(child: View): String
    abstract fun isItemWithHeaderAbove(adapterPosition: Int, parent: RecyclerView): Boolean
    abstract fun inflateHeader()

    /**
     * Starts at -1 so that the first call, with any position of 0 or more, never takes the
     * backward branch.
     */
    private var prevAdapterPosition = -1

    /**
     * set of first adapter positions with header
     */
    private val firstItemsWithHeader = mutableSetOf<Int>()

    /**
     * if goes to previous position, check if it had header before
     */
    fun shouldApplyOffset(currAdapterPosition: Int, parent: RecyclerView): Boolean {
        // Example: 7 without a header sets prev to 7. A later 5 is below 7, so prev becomes 5 and
        // the answer is whether 5 was recorded earlier. A position found with a header is added to
        // the set but leaves prev unchanged.
        return if (prevAdapterPosition > currAdapterPosition) {
            prevAdapterPosition = currAdapterPosition
            firstItemsWithHeader.contains(currAdapterPosition)
        } else if (isItemWithHeaderAbove(currAdapterPosition, parent)) {
            firstItemsWithHeader.add(currAdapterPosition)
            true
        } else {
            prevAdapterPosition = currAdapterPosition
            false
        }
    }

    protected fun makeMeasures(view: View, parent: ViewGroup) {
        val width = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // Width is forced to the parent's width, while height is left unconstrained so the view
        // takes its own height. Both subtract the parent's padding.
        val height = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        val childWidth = ViewGroup.getChildMeasureSpec(
            width,
            parent.paddingLeft + parent.paddingRight,
            view.layoutParams.width
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            height,
            parent.paddingTop + parent.paddingBottom,
            view.layoutParams.height
        )

        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
