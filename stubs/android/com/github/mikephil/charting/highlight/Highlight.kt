// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served to this build:
// written from the app's calls only.
package com.github.mikephil.charting.highlight

/**
 * The touched value: its x and y and the index of its data set in the chart data.
 */
class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
