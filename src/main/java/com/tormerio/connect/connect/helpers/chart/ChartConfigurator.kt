/*
 * Extends the base chart setup for the dialog by enabling a dashed left axis, drawing highlight
 * indicators on the first data set, and attaching a touch marker.
 */
package com.tormerio.connect.connect.helpers.chart

import android.content.Context
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.models.databrowser.ChartData
import javax.inject.Inject

class ChartConfigurator @Inject constructor(): SimpleChartConfigurator() {

    override fun configureChart(context: Context, chart: LineChart, chartData: ChartData, chartType: ChartType) {
        // The super call must run first, because transformChart reads chart.data and its first
        // data set; first() throws if there are none.
        super.configureChart(context, chart, chartData, chartType)
        transformChart(chart)
        addMarker(context, chart)
    }

    private fun transformChart(chart: LineChart) {
        chart.axisLeft.isEnabled = true
        chart.axisLeft.enableGridDashedLine(20f, 10f, 20f)
        val firstDataSet = (chart.data as LineData).dataSets.first() as LineDataSet
        firstDataSet.setDrawHighlightIndicators(true)

        chart.invalidate()
    }

    private fun addMarker(context: Context, chart: LineChart) {
        chart.setDrawMarkerViews(true)
        chart.setTouchEnabled(true)
        // The marker reuses the inherited y-axis formatter, so popup values are formatted the same
        // way as the axis labels.
        val mv = ChartMarker(yAxisValueformatter, context, R.layout.chart_marker)
        chart.setMarkerView(mv)
    }

}
