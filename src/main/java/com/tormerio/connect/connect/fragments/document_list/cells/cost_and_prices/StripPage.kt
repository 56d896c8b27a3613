package com.tormerio.connect.connect.fragments.document_list.cells.cost_and_prices

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.tormerio.connect.connect.ConnectApp

/**
 * Class responsible for drawing the page indicator
 *
 */
class StripPage (context: Context, attrs: AttributeSet) : View(context, attrs) {
    companion object {
        /**
         * Density is read once from the application context, so every indicator uses the same dp
         * scale.
         */
        private val DP = ConnectApp.context.resources.displayMetrics.density
    }

    /**
     * Setting this redraws, so moving the highlight needs no separate invalidate.
     */
    var activePosition = 0
        set(value) {
            field = value
            invalidate()
        }

    var itemCount = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * This has no alpha byte, and setting the colour resets alpha, so alpha is always set after
     * it.
     */
    private val baseColor = 0xffffff
    private val colorActive = 0xef // full opacity is 0xff
    private val colorInactive = 0xa0
    private val mIndicatorHeight = (DP * 26.0f).toInt()
    private val mIndicatorStrokeWidth = DP * 2.0f
    private val mIndicatorItemLength = DP * 16.0f

    private val mIndicatorItemPadding = DP * 8.0f


    private val mInterpolator = AccelerateDecelerateInterpolator()
    private val mPaint = Paint()

    init {
        mPaint.setStrokeCap(Paint.Cap.ROUND)
        mPaint.strokeWidth = mIndicatorStrokeWidth
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Items plus gaps between them, e.g. 3 items give 3*16 + 2*8 = 64dp; coerceAtLeast gives 0
        // rather than a negative width for 0 items.
        val indicatorWidth = (mIndicatorItemLength * itemCount + (itemCount.coerceAtLeast(1) - 1) * mIndicatorItemPadding)

        // We draw the indicators centred horizontally, near the bottom edge
        val xPos = (width - indicatorWidth) / 2f
        // The line sits in the middle of the 26dp band at the bottom of the view.
        val yPos = height - mIndicatorHeight / 2f

        // Draw all the inactive items first
        drawInactiveIndicators(canvas, xPos, yPos, itemCount)
        // Then draw the highlight on top
        val pullPercentage = (left * -1).toFloat() / width
        val delta = mInterpolator.getInterpolation(pullPercentage)
        drawHighlights(canvas, xPos, yPos, activePosition, delta, itemCount)
    }

    /**
     * Draws inactive indicators
     */
    private fun drawInactiveIndicators(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
        mPaint.color = baseColor
        mPaint.alpha = colorInactive

        // Length of the indicator line + padding on the end of the line
        val itemFullLength = mIndicatorItemLength + mIndicatorItemPadding

        // Starting at the starting X
        var startX = indicatorStartX
        for (i in 0 until itemCount) {
            c.drawLine(startX, indicatorPosY, startX + mIndicatorItemLength, indicatorPosY, mPaint)
            startX += itemFullLength
        }
    }

    /**
     * Highlight the active indicator, and the indicator in the position we are animating towards (this handles the
     * overlaps)
     */
    private fun drawHighlights(c: Canvas, indicatorStartX: Float, indicatorPosY: Float,
                               highlightPosition: Int, progress: Float, itemCount: Int) {
        mPaint.color = baseColor
        mPaint.alpha = colorActive

        val itemFullLength = mIndicatorItemLength + mIndicatorItemPadding

        // Draw the filled in line of the current page shifting
        // When not transitioning pages, highlight the indicator of the active position
        if (progress == 0f) {
            val highlightStart = indicatorStartX + itemFullLength * highlightPosition
            c.drawLine(highlightStart, indicatorPosY, highlightStart + mIndicatorItemLength, indicatorPosY, mPaint)
        } else {
            // During transitions
            val highlightStart = indicatorStartX + itemFullLength * highlightPosition
            // At 0.5 progress, 8dp is cut from the front of the current item and the first 8dp of
            // the next is filled.
            val progressItemLength = progress * mIndicatorItemLength
            // Current page highlight movement between lines
            c.drawLine(highlightStart + progressItemLength, indicatorPosY,
                    highlightStart + mIndicatorItemLength, indicatorPosY,
                    mPaint)
            // Other page highlight movement between lines
            if (highlightPosition < itemCount - 1) {
                c.drawLine(
                        highlightStart + itemFullLength, indicatorPosY,
                        highlightStart + itemFullLength + progressItemLength, indicatorPosY,
                        mPaint)
            }
        }
    }
}
