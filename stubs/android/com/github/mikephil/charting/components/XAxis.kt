// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served to this build:
// written from the app's calls only.
package com.github.mikephil.charting.components

/**
 * The horizontal axis, drawn along the bottom of the chart.
 */
class XAxis : AxisBase()
