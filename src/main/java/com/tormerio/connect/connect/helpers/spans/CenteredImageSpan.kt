package com.tormerio.connect.connect.helpers.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image centred vertically on the text of its line, followed by marginEnd pixels of space. A
 * drawable without bounds gets its intrinsic size.
 */
class CenteredImageSpan(drawable: Drawable, private val marginEnd: Int = 0) : ImageSpan(drawable) {

    init {
        if (drawable.bounds.isEmpty) drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        fm?.let {
            // The line grows when the image is taller than the text.
            val textMetrics = paint.fontMetricsInt
            val centerY = (textMetrics.ascent + textMetrics.descent) / 2
            it.ascent = minOf(textMetrics.ascent, centerY - bounds.height() / 2)
            it.descent = maxOf(textMetrics.descent, centerY + bounds.height() / 2)
            it.top = it.ascent
            it.bottom = it.descent
        }
        return bounds.right + marginEnd
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val textMetrics = paint.fontMetricsInt
        val imageTop = y + (textMetrics.ascent + textMetrics.descent) / 2 - drawable.bounds.height() / 2
        canvas.save()
        canvas.translate(x, imageTop.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
