/*
 * Reserves space above list items and draws a section header into it. For each item's adapter
 * position, getItemOffsets asks the helper whether to make room and sets the top inset to the
 * helper's header height. After the children are drawn, onDrawOver asks the helper which items get
 * a header and paints one shared header view for each of them.
 */
package com.tormerio.connect.connect.extensions

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves room above each item that the helper puts a header over and draws the helper's header
 * there, filled in for that item.
 */
class RecyclerViewSectionDecoration(private val helper: RecyclerViewItemHelper) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && helper.shouldApplyOffset(position, parent)) {
            outRect.top = helper.getHeaderHeight()
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        helper.inflateHeader()
        // Nothing is drawn until the helper has a header container after inflateHeader, and the
        // same view is reused for every item.
        val header = helper.getHeaderContainer()?.root ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !helper.isItemWithHeaderAbove(position, parent)) continue
            // The shared header is refilled for this child before it is drawn, so each section
            // shows its own content.
            helper.applyHeaderFor(child)
            c.save()
            // Moves the origin to header height above the child's top. For example, a child with
            // top 300 and a header height of 48 has its header drawn from 252. save and restore
            // stop the shifts from adding up across children.
            c.translate(0f, (child.top - helper.getHeaderHeight()).toFloat())
            header.draw(c)
            c.restore()
        }
    }
}
