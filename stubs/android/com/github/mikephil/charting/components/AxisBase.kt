// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served to this build:
// written from the app's calls only.
package com.github.mikephil.charting.components

import android.graphics.DashPathEffect
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * What an axis draws: its line, grid lines and labels, the labels written by valueFormatter and
 * never spaced closer than granularity.
 */
abstract class AxisBase : ComponentBase() {
    var valueFormatter: ValueFormatter = ValueFormatter()

    var isDrawAxisLineEnabled = true
        private set
    var isDrawGridLinesEnabled = true
        private set
    var isDrawLabelsEnabled = true
        private set
    var granularity = 1f
        private set
    var gridDashPathEffect: DashPathEffect? = null
        private set

    fun setDrawAxisLine(enabled: Boolean) {
        isDrawAxisLineEnabled = enabled
    }

    fun setDrawGridLines(enabled: Boolean) {
        isDrawGridLinesEnabled = enabled
    }

    fun setDrawLabels(enabled: Boolean) {
        isDrawLabelsEnabled = enabled
    }

    fun setGranularity(granularity: Float) {
        this.granularity = granularity
    }

    /**
     * Grid lines are drawn dashed: lineLength drawn, spaceLength left out, starting at phase.
     */
    fun enableGridDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        gridDashPathEffect = DashPathEffect(floatArrayOf(lineLength, spaceLength), phase)
    }
}
