// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served to this build:
// written from the app's calls only.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.components.YAxis

/**
 * The entries of one line and how the line is drawn. circleRadius is in dp.
 */
class LineDataSet(entries: List<Entry>, val label: String) {

    enum class Mode { LINEAR, STEPPED }

    val entries: MutableList<Entry> = entries.toMutableList()

    var axisDependency = YAxis.AxisDependency.LEFT
    var mode = Mode.LINEAR
    var color = Color.rgb(140, 234, 255)
    var circleColor = Color.rgb(140, 234, 255)
    var circleRadius = 4f

    var isDrawCirclesEnabled = true
        private set
    var isDrawCircleHoleEnabled = true
        private set
    var isDrawValuesEnabled = true
        private set
    var isDrawHighlightIndicatorsEnabled = true
        private set

    fun setDrawCircles(enabled: Boolean) {
        isDrawCirclesEnabled = enabled
    }

    fun setDrawCircleHole(enabled: Boolean) {
        isDrawCircleHoleEnabled = enabled
    }

    fun setDrawValues(enabled: Boolean) {
        isDrawValuesEnabled = enabled
    }

    fun setDrawHighlightIndicators(enabled: Boolean) {
        isDrawHighlightIndicatorsEnabled = enabled
    }
}
