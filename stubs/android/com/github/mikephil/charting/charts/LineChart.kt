// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served to this build:
// written from the app's calls only.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import kotlin.math.abs
import kotlin.math.ceil

/**
 * A view that keeps the line data it is given and draws it plainly: the lines of each data set
 * scaled to the content area, their circles, the left axis labels and grid, and the marker of a
 * touched value. Offsets and circle radii are in dp. Zooming and scaling are not done.
 */
open class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    var data: LineData = LineData()
        set(value) {
            field = value
            highlighted = null
            if (isLogEnabled) {
                Log.i(LOG_TAG, "Data set: ${value.dataSets.size} data sets")
            }
        }

    val lineData: LineData get() = data

    var description: Description? = Description()
    val legend = Legend()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()

    private var marker: MarkerView? = null
    private var highlighted: Pair<Entry, Highlight>? = null

    private var isPinchZoomEnabled = false
    private var isScaleEnabled = true
    private var isDrawBordersEnabled = false
    private var isLogEnabled = false
    private var isTouchEnabled = true
    private var isDrawMarkersEnabled = true
    private var extraLeftOffset = 0f
    private var extraRightOffset = 0f

    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = density }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 10f * density }

    fun setPinchZoom(enabled: Boolean) {
        isPinchZoomEnabled = enabled
    }

    fun setScaleEnabled(enabled: Boolean) {
        isScaleEnabled = enabled
    }

    fun setDrawBorders(enabled: Boolean) {
        isDrawBordersEnabled = enabled
    }

    fun setLogEnabled(enabled: Boolean) {
        isLogEnabled = enabled
    }

    fun setTouchEnabled(enabled: Boolean) {
        isTouchEnabled = enabled
    }

    fun setDrawMarkerViews(enabled: Boolean) {
        isDrawMarkersEnabled = enabled
    }

    fun setMarkerView(markerView: MarkerView) {
        markerView.chartView = this
        marker = markerView
    }

    fun setExtraLeftOffset(offset: Float) {
        extraLeftOffset = offset
    }

    fun setExtraRightOffset(offset: Float) {
        extraRightOffset = offset
    }

    private fun entries() = data.dataSets.flatMap { it.entries }

    private fun contentLeft(): Float {
        var left = paddingLeft + extraLeftOffset * density
        if (axisLeft.isEnabled && axisLeft.isDrawLabelsEnabled) {
            left += yLabels().maxOfOrNull { textPaint.measureText(axisLeft.valueFormatter.getFormattedValue(it)) } ?: 0f
            left += 4f * density
        }
        return left
    }

    private fun contentRight() = width - paddingRight - extraRightOffset * density

    private fun contentTop() = paddingTop + textPaint.textSize / 2

    private fun contentBottom(): Float {
        var bottom = height - paddingBottom - textPaint.textSize / 2
        if (xAxis.isEnabled && xAxis.isDrawLabelsEnabled) bottom -= textPaint.textSize * 1.5f
        if (legend.isEnabled && data.dataSets.isNotEmpty()) bottom -= textPaint.textSize * 1.5f
        return bottom
    }

    /**
     * The y range is the exact lowest and highest entry, so lines touch the top and bottom of the
     * content area; MPAndroidChart's y axis adds 10% space above and below by default.
     */
    private fun yRange(): Pair<Float, Float> {
        val values = entries().map { it.y }
        val min = values.minOrNull() ?: 0f
        val max = values.maxOrNull() ?: 0f
        return if (min == max) Pair(min - 1f, max + 1f) else Pair(min, max)
    }

    private fun xRange(): Pair<Float, Float> {
        val values = entries().map { it.x }
        val min = values.minOrNull() ?: 0f
        val max = values.maxOrNull() ?: 0f
        return if (min == max) Pair(min - 1f, max + 1f) else Pair(min, max)
    }

    /**
     * About five label values over the y range, never closer than the axis granularity.
     */
    private fun yLabels(): List<Float> {
        if (entries().isEmpty()) return emptyList()
        val (min, max) = yRange()
        val step = maxOf((max - min) / 5f, axisLeft.granularity)
        val first = ceil(min / step) * step
        return generateSequence(first) { it + step }.takeWhile { it <= max + step / 1000f }.take(50).toList()
    }

    private fun toPixelX(x: Float): Float {
        val (min, max) = xRange()
        return contentLeft() + (x - min) / (max - min) * (contentRight() - contentLeft())
    }

    private fun toPixelY(y: Float): Float {
        val (min, max) = yRange()
        return contentBottom() - (y - min) / (max - min) * (contentBottom() - contentTop())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (entries().isEmpty()) return
        drawAxes(canvas)
        data.dataSets.forEach { drawDataSet(canvas, it) }
        drawHighlight(canvas)
        drawLegend(canvas)
        description?.takeIf { it.isEnabled }?.let {
            textPaint.color = it.textColor
            canvas.drawText(it.text, contentRight() - textPaint.measureText(it.text), height - paddingBottom.toFloat(), textPaint)
        }
        if (isDrawBordersEnabled) {
            linePaint.color = Color.BLACK
            linePaint.pathEffect = null
            canvas.drawRect(contentLeft(), contentTop(), contentRight(), contentBottom(), linePaint)
        }
    }

    private fun drawAxes(canvas: Canvas) {
        linePaint.color = Color.GRAY
        if (axisLeft.isEnabled) {
            yLabels().forEach { value ->
                val y = toPixelY(value)
                if (axisLeft.isDrawGridLinesEnabled) {
                    linePaint.pathEffect = axisLeft.gridDashPathEffect
                    canvas.drawLine(contentLeft(), y, contentRight(), y, linePaint)
                }
                if (axisLeft.isDrawLabelsEnabled) {
                    val label = axisLeft.valueFormatter.getFormattedValue(value)
                    textPaint.color = axisLeft.textColor
                    canvas.drawText(label, paddingLeft + extraLeftOffset * density, y + textPaint.textSize / 3, textPaint)
                }
            }
            linePaint.pathEffect = null
            if (axisLeft.isDrawAxisLineEnabled) {
                canvas.drawLine(contentLeft(), contentTop(), contentLeft(), contentBottom(), linePaint)
            }
        }
        // Only the right axis line is drawn here; in MPAndroidChart the right axis also draws its
        // own labels and grid lines by default.
        if (axisRight.isEnabled && axisRight.isDrawAxisLineEnabled) {
            canvas.drawLine(contentRight(), contentTop(), contentRight(), contentBottom(), linePaint)
        }
        if (xAxis.isEnabled) {
            val (min, max) = xRange()
            if (xAxis.isDrawAxisLineEnabled) {
                canvas.drawLine(contentLeft(), contentBottom(), contentRight(), contentBottom(), linePaint)
            }
            // The x axis gets just three labels, at the minimum, the middle and the maximum, where
            // MPAndroidChart computes a label count, six by default.
            listOf(min, (min + max) / 2, max).forEach { value ->
                val x = toPixelX(value)
                if (xAxis.isDrawGridLinesEnabled) {
                    linePaint.pathEffect = xAxis.gridDashPathEffect
                    canvas.drawLine(x, contentTop(), x, contentBottom(), linePaint)
                    linePaint.pathEffect = null
                }
                if (xAxis.isDrawLabelsEnabled) {
                    val label = xAxis.valueFormatter.getFormattedValue(value)
                    textPaint.color = xAxis.textColor
                    val labelX = (x - textPaint.measureText(label) / 2).coerceIn(0f, maxOf(0f, width - textPaint.measureText(label)))
                    canvas.drawText(label, labelX, contentBottom() + textPaint.textSize * 1.2f, textPaint)
                }
            }
        }
    }

    private fun drawDataSet(canvas: Canvas, dataSet: LineDataSet) {
        val points = dataSet.entries.sortedBy { it.x }
        if (points.isEmpty()) return
        val path = Path()
        points.forEachIndexed { index, entry ->
            val x = toPixelX(entry.x)
            val y = toPixelY(entry.y)
            // Any mode other than STEPPED is drawn as straight segments; MPAndroidChart draws its
            // cubic modes as curves.
            when {
                index == 0 -> path.moveTo(x, y)
                dataSet.mode == LineDataSet.Mode.STEPPED -> {
                    path.lineTo(x, toPixelY(points[index - 1].y))
                    path.lineTo(x, y)
                }
                else -> path.lineTo(x, y)
            }
        }
        linePaint.color = dataSet.color
        linePaint.pathEffect = null
        canvas.drawPath(path, linePaint)

        points.forEach { entry ->
            val x = toPixelX(entry.x)
            val y = toPixelY(entry.y)
            if (dataSet.isDrawCirclesEnabled) {
                fillPaint.color = dataSet.circleColor
                canvas.drawCircle(x, y, dataSet.circleRadius * density, fillPaint)
                if (dataSet.isDrawCircleHoleEnabled) {
                    fillPaint.color = Color.WHITE
                    canvas.drawCircle(x, y, dataSet.circleRadius * density / 2, fillPaint)
                }
            }
            if (dataSet.isDrawValuesEnabled) {
                textPaint.color = Color.BLACK
                // Values are written with the left axis's formatter, whereas MPAndroidChart uses
                // the data set's own value formatter.
                canvas.drawText(axisLeft.valueFormatter.getFormattedValue(entry.y), x, y - textPaint.textSize / 2, textPaint)
            }
        }
    }

    private fun drawHighlight(canvas: Canvas) {
        val (entry, highlight) = highlighted ?: return
        val dataSet = data.dataSets.getOrNull(highlight.dataSetIndex) ?: return
        val x = toPixelX(entry.x)
        val y = toPixelY(entry.y)
        if (dataSet.isDrawHighlightIndicatorsEnabled) {
            linePaint.color = Color.rgb(255, 187, 115)
            linePaint.pathEffect = null
            canvas.drawLine(x, contentTop(), x, contentBottom(), linePaint)
            canvas.drawLine(contentLeft(), y, contentRight(), y, linePaint)
        }
        val markerView = marker
        if (isDrawMarkersEnabled && markerView != null) {
            markerView.refreshContent(entry, highlight)
            markerView.draw(canvas, x, y)
        }
    }

    private fun drawLegend(canvas: Canvas) {
        if (!legend.isEnabled) return
        var x = contentLeft()
        val y = height - paddingBottom - textPaint.textSize / 2
        data.dataSets.forEach {
            fillPaint.color = it.color
            canvas.drawRect(x, y - textPaint.textSize / 2, x + textPaint.textSize / 2, y, fillPaint)
            x += textPaint.textSize
            textPaint.color = legend.textColor
            canvas.drawText(it.label, x, y, textPaint)
            x += textPaint.measureText(it.label) + textPaint.textSize
        }
    }

    /**
     * The entry nearest to the touch (by x, then by y) is highlighted while touching; a tap still
     * reaches the click listener.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isTouchEnabled && (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE)) {
            highlighted = nearestEntry(event.x, event.y)
            invalidate()
        }
        return super.onTouchEvent(event) || isTouchEnabled
    }

    private fun nearestEntry(touchX: Float, touchY: Float): Pair<Entry, Highlight>? {
        var best: Pair<Entry, Highlight>? = null
        var bestDistance = Float.MAX_VALUE
        data.dataSets.forEachIndexed { index, dataSet ->
            dataSet.entries.forEach { entry ->
                val distance = abs(toPixelX(entry.x) - touchX) * 1000f + abs(toPixelY(entry.y) - touchY)
                if (distance < bestDistance) {
                    bestDistance = distance
                    best = Pair(entry, Highlight(entry.x, entry.y, index))
                }
            }
        }
        return best
    }

    private companion object {
        const val LOG_TAG = "LineChart"
    }
}
