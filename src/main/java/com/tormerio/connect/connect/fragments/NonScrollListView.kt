package com.tormerio.connect.connect.fragments

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/**
 * A ListView that does not scroll by itself: it measures to the full height of all its rows, so
 * it can sit inside a scrolling parent.
 */
class NonScrollListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The largest height a measure spec can carry, so every row is laid out.
        val expandedHeightSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandedHeightSpec)
        layoutParams.height = measuredHeight
    }
}
