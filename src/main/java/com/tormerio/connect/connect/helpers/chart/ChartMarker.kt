package com.tormerio.connect.connect.helpers.chart

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.tormerio.connect.connect.R

/**
 * Custom chart marker view, which will be displayed on the chart, when user touches a chart value.
 */
class ChartMarker(
    private val formatter: ValueFormatter,
    context: Context,
    layoutResource: Int
) : MarkerView(context, layoutResource) {

    private var offsetX = 0f
    private val topTextViewContent: TextView = findViewById(R.id.top_text_view_content)
    private val bottomTextViewContent: TextView = findViewById(R.id.bottom_text_view_content)

    /**
     * Defines the offset from the chart point where the MarkerView should be drawn.
     */
    override fun getOffset(): MPPointF {
        val height = context.resources.displayMetrics.heightPixels.toFloat()
        // Horizontal offset is computed in getOffsetForDrawingAtPoint,
        // vertically the marker is moved up by the screen height
        return MPPointF(
            offsetX,
            -height
        )
    }

    /**
     * With a 1080 px screen and a 200 px wide marker, posX 950 gives 1150 > 1080, so the marker
     * shifts -200. At posX 400 it centres with -100.
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // Shift the marker fully to the left when it would overflow the screen, otherwise center it.
        val newOffsetX = if (context.resources.displayMetrics.widthPixels < posX + width) {
            -width
        } else {
            -(width / 2)
        }

        // Must be stored before the super call, which reads getOffset() and keeps the marker
        // inside the chart. The large negative y is clamped there to the chart's top edge.
        offsetX = newOffsetX.toFloat()
        return super.getOffsetForDrawingAtPoint(posX, posY)
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @SuppressLint("SetTextI18n")
    override fun refreshContent(chartEntry: Entry, highlight: Highlight) {
        // show only entries that carry data
        if (chartEntry.data == null) {
            return
        }
        topTextViewContent.text = formatter.getFormattedValue(chartEntry.y)
        // The second line shows whatever toString() returns for the entry's attached data.
        bottomTextViewContent.text = chartEntry.data.toString()
        super.refreshContent(chartEntry, highlight)
    }

}
