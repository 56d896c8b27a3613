// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served to this build:
// written from the app's calls only.
package com.github.mikephil.charting.data

/**
 * The data sets of a line chart.
 */
class LineData {
    val dataSets: MutableList<LineDataSet> = mutableListOf()

    fun addDataSet(dataSet: LineDataSet) {
        dataSets.add(dataSet)
    }

    /**
     * Applies to every data set held now.
     */
    fun setDrawValues(enabled: Boolean) {
        dataSets.forEach { it.setDrawValues(enabled) }
    }
}
