package com.tormerio.connect.connect.extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Margins in pixels: firstTop above the first item, nextTop above every later one, side on the left
 * and right of each item.
 */
class RecyclerViewMarginItemDecoration(
    private val firstTop: Int,
    private val nextTop: Int,
    private val side: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) firstTop else nextTop
        outRect.left = side
        outRect.right = side
    }
}
