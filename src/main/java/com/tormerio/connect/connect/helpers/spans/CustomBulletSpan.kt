package com.tormerio.connect.connect.helpers.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * A bullet in the text colour, all sizes in pixels: a circle of bulletRadius, indented by
 * marginStart and followed by gapWidth before the text. Every line of the paragraph is indented.
 */
class CustomBulletSpan(
    private val bulletRadius: Int,
    private val gapWidth: Int,
    private val marginStart: Int
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean) = marginStart + 2 * bulletRadius + gapWidth

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        // Only the paragraph's first line gets the bullet.
        if ((text as? Spanned)?.getSpanStart(this) != start) return
        val style = p.style
        p.style = Paint.Style.FILL
        val centerX = x + dir * (marginStart + bulletRadius)
        c.drawCircle(centerX.toFloat(), (top + bottom) / 2f, bulletRadius.toFloat(), p)
        p.style = style
    }
}
