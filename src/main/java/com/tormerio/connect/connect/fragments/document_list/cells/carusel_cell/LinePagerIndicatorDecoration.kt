package com.tormerio.connect.connect.fragments.document_list.cells.carusel_cell

import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.ConnectApp
import kotlin.math.max

/**
 * An [RecyclerView.ItemDecoration] that displays line indicators for a [RecyclerView].
 */
internal class LinePagerIndicatorDecoration : RecyclerView.ItemDecoration() {
    /**
     * Height of the space the indicator takes up at the bottom of the view.
     */
    private val mIndicatorHeight: Int

    /**
     * Indicator width.
     */
    private val mIndicatorStrokeWidth: Float

    /**
     * Indicator line length.
     */
    private val mIndicatorItemLength: Float

    /**
     * Padding between indicators.
     */
    private val mIndicatorItemPadding: Float

    /**
     * Some more natural animation interpolation
     */
    private val mInterpolator = AccelerateDecelerateInterpolator()
    /**
     * One Paint is shared by both draw passes, and each pass resets its color and alpha.
     */
    private val mPaint = Paint()
    /**
     * baseColor has no alpha byte. Setting color also sets alpha, so alpha must be assigned after
     * color in each pass.
     */
    private val baseColor: Int = 0xffffff
    /**
     * As alpha values, 0xef is about 94% opacity and 0xa0 about 63%.
     */
    private val colorActive: Int  = 0xef
    private val colorInactive: Int  = 0xa0

    init {
        // At density 2 this gives 52px of space, a 4px stroke, 32px lines and 16px gaps.
        mIndicatorHeight = (DP * 26).toInt()
        mIndicatorStrokeWidth = DP * 2f
        mIndicatorItemLength = DP * 16f
        mIndicatorItemPadding = DP * 8f
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.strokeWidth = mIndicatorStrokeWidth
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val itemCount = parent.adapter!!.itemCount

        // center horizontally, calculate width and subtract half from center
        val totalLength = mIndicatorItemLength * itemCount
        // max keeps the padding at zero when the adapter is empty.
        val paddingBetweenItems = max(0, itemCount - 1) * mIndicatorItemPadding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        // At density 1, three items take 48 + 16 = 64px, so on a 360px-wide list drawing starts at
        // x = 148.
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY = parent.height - mIndicatorHeight / 2f
        // Inactive lines are drawn first so that the highlight paints over them.
        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)
        val layoutManager = parent.layoutManager as LinearLayoutManager?
        val activePosition = layoutManager!!.findFirstVisibleItemPosition()
        // With no visible item, only the inactive lines are shown.
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }
        // find offset of active page (if the user is scrolling)
        val activeChild = layoutManager.findViewByPosition(activePosition)
        // While swiping, left runs from -width to 0. For example, left -90 with width 360 gives
        // 0.25 before interpolation.
        val left = activeChild!!.left
        val width = activeChild.width

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        val progress = mInterpolator.getInterpolation(left * -1 / width.toFloat())
        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress, itemCount)
    }

    private fun drawInactiveIndicators(
            c: Canvas,
            indicatorStartX: Float,
            indicatorPosY: Float,
            itemCount: Int
    ) {
        mPaint.color = baseColor
        mPaint.alpha = colorInactive

        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding

        var start = indicatorStartX
        for (i in 0 until itemCount) {

            // draw the line for every item
            c.drawLine(start, indicatorPosY, start + mIndicatorItemLength, indicatorPosY, mPaint)
            start += itemWidth
        }
    }

    private fun drawHighlights(
            c: Canvas,
            indicatorStartX: Float,
            indicatorPosY: Float,
            highlightPosition: Int,
            progress: Float,
            itemCount: Int
    ) {
        mPaint.color = baseColor
        mPaint.alpha = colorActive

        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding
        // Progress is exactly zero only when the page is aligned, so the whole line is lit.
        if (progress == 0f) {
            // no swipe, draw a normal indicator
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            c.drawLine(
                    highlightStart,
                    indicatorPosY,
                    highlightStart + mIndicatorItemLength,
                    indicatorPosY,
                    mPaint
            )
        } else {
            // The highlight is split between the tail of the current line and the head of the
            // next, so the lit length always equals one line.
            var highlightStart = indicatorStartX + itemWidth * highlightPosition
            // calculate partial highlight
            val partialLength = mIndicatorItemLength * progress

            // draw the cut off highlight
            c.drawLine(
                    highlightStart + partialLength,
                    indicatorPosY,
                    highlightStart + mIndicatorItemLength,
                    indicatorPosY,
                    mPaint
            )

            // draw the highlight overlapping to the next item as well
            if (highlightPosition < itemCount - 1) {
                // The last item has no next line, so only its tail is drawn.
                highlightStart += itemWidth
                c.drawLine(
                        highlightStart,
                        indicatorPosY,
                        highlightStart + partialLength,
                        indicatorPosY,
                        mPaint
                )
            }
        }
    }

    companion object {
        /**
         * Density is read once when the class loads, so a later density change is not picked up.
         */
        private val DP: Float = ConnectApp.context.resources.displayMetrics.density
    }
}
