// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served to this build:
// written from the app's calls only.
package com.github.mikephil.charting.components

/**
 * A vertical axis, on the left or the right of the chart.
 */
class YAxis : AxisBase() {
    /**
     * The axis a data set is scaled against.
     */
    enum class AxisDependency { LEFT }
}
