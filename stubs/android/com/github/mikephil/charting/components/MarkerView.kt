// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served to this build:
// written from the app's calls only.
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * A view shown at the touched value of a chart. It holds the inflated layoutResource; the chart
 * lays it out in refreshContent and draws it at the value's position.
 */
open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {

    /** The chart this marker is drawn on; set by LineChart.setMarkerView. */
    var chartView: LineChart? = null

    init {
        LayoutInflater.from(context).inflate(layoutResource, this, true)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Offset of the marker's top left corner from the value's position; none by default.
     */
    open fun getOffset(): MPPointF = MPPointF(0f, 0f)

    /**
     * getOffset(), moved so that the marker stays inside the chart.
     */
    open fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = getOffset()
        val chart = chartView
        if (posX + offset.x < 0) {
            offset.x = -posX
        } else if (chart != null && posX + width + offset.x > chart.width) {
            offset.x = chart.width - posX - width
        }
        if (posY + offset.y < 0) {
            offset.y = -posY
        } else if (chart != null && posY + height + offset.y > chart.height) {
            offset.y = chart.height - posY - height
        }
        return offset
    }

    /**
     * Called before each drawing for the touched entry; subclasses fill in their views first and
     * then call this, which measures and lays out the marker.
     */
    open fun refreshContent(e: Entry, highlight: Highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        val saveId = canvas.save()
        canvas.translate(posX + offset.x, posY + offset.y)
        draw(canvas)
        canvas.restoreToCount(saveId)
    }
}
