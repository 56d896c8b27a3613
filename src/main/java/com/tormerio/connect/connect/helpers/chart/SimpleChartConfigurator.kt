/*
 * Builds and styles an MPAndroidChart LineChart from ChartData, choosing the line style, axis
 * labels and offsets by ChartType. configureChart resets the shared y-axis formatter, then
 * configure builds data through getLineData and getEntries. getEntries may switch that formatter
 * to MlnValueFormatter and divide every value by mlnDivider when some value loses whole-number
 * precision as a Float. addCurrentValue must run after configureChart: it appends to
 * chart.lineData and reads the same formatter so its single marker point is scaled like the
 * series.
 */
package com.tormerio.connect.connect.helpers.chart

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getColorRes
import com.tormerio.connect.connect.extensions.getIntegerRes
import com.tormerio.connect.connect.helpers.DateHelper
import com.tormerio.connect.connect.models.databrowser.ChartData
import com.tormerio.connect.connect.models.databrowser.DataBrowserGeography
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.floor

/**
 * As a singleton, one yAxisValueformatter is shared by every chart configured here, so the most
 * recent configureChart call decides how addCurrentValue scales its point.
 */
@Singleton
open class SimpleChartConfigurator @Inject constructor() {

    @Inject
    lateinit var dateHelper: DateHelper

    /**
     * Replaced inside getEntries when values are too large for Float; configure then installs it
     * on the left axis.
     */
    var yAxisValueformatter: ValueFormatter = DefaultValueFormatter()

    var mlnDivider = 1_000_000

    open fun configureChart(context: Context, chart: LineChart, chartData: ChartData, chartType: ChartType) {
        // Reset first so a millions switch from a previous chart does not carry over to this one.
        yAxisValueformatter = DefaultValueFormatter()
        configure(context, chart, chartData, chartType)
    }

    /**
     * Adds a one-point dataset drawn as a filled circle without value text; if the date or value
     * is missing, an empty dataset is still added and nothing shows.
     */
    fun addCurrentValue(chart: LineChart, geography: DataBrowserGeography, chartType: ChartType) {
        val dataSetForCurrentValue = getDataSetForCurrentValue(isAverage(chartType), geography)
        dataSetForCurrentValue.axisDependency = AxisDependency.LEFT
        dataSetForCurrentValue.circleColor = getColorRes(R.color.errorViewColor)
        dataSetForCurrentValue.circleRadius = 3f
        dataSetForCurrentValue.setDrawCircles(true)
        dataSetForCurrentValue.setDrawValues(false)
        dataSetForCurrentValue.setDrawCircleHole(false)
        dataSetForCurrentValue.setDrawHighlightIndicators(false)
        chart.lineData.addDataSet(dataSetForCurrentValue)
        chart.invalidate()
    }

    /**
     * Every type except DataBrowserMonthly and DataBrowserAnnual counts as average, e.g.
     * RiskSnapshot and DataBrowserDailyWeekly.
     */
    private fun isAverage(chartType: ChartType) =
        chartType != ChartType.DataBrowserMonthly && chartType != ChartType.DataBrowserAnnual

    /**
     * Average types take the date from the current low value only; the high value's date is
     * ignored.
     */
    private fun getCurrentDate(isAverage: Boolean, geography: DataBrowserGeography) =
        if (isAverage) geography.current?.lowValue?.date else geography.next?.singleValue?.date

    private fun getDataSetForCurrentValue(isAverage: Boolean, geography: DataBrowserGeography): LineDataSet {
        val currentDate = getCurrentDate(isAverage, geography)
        val singleValue = getSingleValue(isAverage, geography)
        val dataSetForCurrentValue = LineDataSet(arrayListOf<Entry>(), "")
        if (singleValue != null && currentDate != null) {
            // Scaled like the series when it is shown in millions, e.g. 3_000_000_000.0 / 1_000_000 = 3000.0.
            val currentValueValue = if (yAxisValueformatter is MlnValueFormatter) singleValue.div(mlnDivider) else singleValue
            val currentValueEntry =
                Entry(
                    dateHelper.convertJsonDateToMillisecondsAfter1970(currentDate).toFloat(),
                    currentValueValue.toFloat()
                )
            val values = arrayListOf(currentValueEntry)
            return LineDataSet(values, "current")
        } else {
            return dataSetForCurrentValue
        }
    }

    /**
     * Average types use the midpoint, e.g. low 10.0 and high 14.0 give 12.0; null if either bound
     * or the next value is missing.
     */
    private fun getSingleValue(isAverage: Boolean, geography: DataBrowserGeography): Double? {
        var value: Double? = null
        if (isAverage) {
            val minValue = (geography.current?.lowValue)?.value
            val maxValue = (geography.current?.highValue)?.value
            if (minValue != null && maxValue != null) {
                val average = (minValue + maxValue) / 2
                value = average
            }
        } else {
            value = geography.next?.singleValue?.value
        }
        return value
    }

    /**
     * getLineData must run before the axis formatter is assigned below, because building entries
     * may replace yAxisValueformatter.
     */
    private fun configure(context: Context, chart: LineChart, chartData: ChartData, chartType: ChartType) {
        chart.data = getLineData(context, chartData, chartType)

        chart.description = null

        chart.xAxis.setDrawAxisLine(false)
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setDrawLabels(false)

        chart.legend.isEnabled = false

        chart.axisRight.isEnabled = false
        chart.axisLeft.isEnabled = false

        chart.axisLeft.valueFormatter = yAxisValueformatter

        with(chart) {
            setPinchZoom(false)
            setDrawBorders(false)
            setScaleEnabled(false)
            setLogEnabled(false)
        }

        // Base offsets by screen density; the RiskSnapshot, DailyWeekly and Monthly branches below
        // override only the left offset with 6f.
        addExtraOffset(context, chart)

        when (chartType) {
            ChartType.RiskSnapshot -> {
                chart.axisLeft.apply {
                    setDrawLabels(true)
                    textColor = ContextCompat.getColor(context, R.color.risk_snapshot_description)
                    setGranularity(0.01f)
                }
                chart.setExtraLeftOffset(6f)
            }
            ChartType.DataBrowserDailyWeekly, ChartType.DataBrowserMonthly -> {
                chart.axisLeft.setDrawLabels(true)
                chart.axisLeft.textColor = ContextCompat.getColor(context, R.color.risk_snapshot_description)
                chart.axisLeft.setGranularity(0.01f)
                chart.setExtraLeftOffset(6f)
            }
            else -> {}
        }
        chart.invalidate()
    }

    private fun addExtraOffset(context: Context, chart: LineChart) {
        // Horizontal dpi is compared with an integer resource threshold; denser screens get the
        // wider 40f and 30f margins.
        if (context.resources.displayMetrics.xdpi > getIntegerRes(R.integer.screen_xdpi_chart_treshold)) {
            chart.setExtraRightOffset(40f)
            chart.setExtraLeftOffset(30f)
        } else {
            chart.setExtraRightOffset(30f)
            chart.setExtraLeftOffset(15f)
        }
    }

    /**
     * Produces one dataset labelled "basic"; only RiskSnapshot gets a stepped line with circles,
     * others a plain line without circles.
     */
    private fun getLineData(context: Context, chartData: ChartData, chartType: ChartType): LineData {
        val entries = getEntries(chartData, chartType)
        val dataSet = LineDataSet(entries, "basic")
        dataSet.axisDependency = AxisDependency.LEFT

        dataSet.color = ContextCompat.getColor(context, R.color.chartLine)

        dataSet.setDrawValues(false)
        dataSet.setDrawHighlightIndicators(false)

        when (chartType) {
            ChartType.RiskSnapshot -> {
                dataSet.mode = LineDataSet.Mode.STEPPED
                dataSet.circleColor = ContextCompat.getColor(context, R.color.firstColor)
                dataSet.circleRadius = 3f
                dataSet.setDrawCircles(true)
                dataSet.setDrawCircleHole(false)
            }
            else -> dataSet.setDrawCircles(false)
        }

        val lineData = LineData()
        lineData.addDataSet(dataSet)

        lineData.setDrawValues(false)
        return lineData
    }

    /**
     * Null values are skipped. On the first value that fails exceedsFloat, the non-local return
     * abandons the partial list and rebuilds it with shouldCountInMlns true, so every value is
     * divided, not just later ones; the flag stops further recursion.
     */
    private fun getEntries(chartData: ChartData, chartType: ChartType, shouldCountInMlns: Boolean = false): ArrayList<Entry> {
        return ArrayList<Entry>().apply {
            chartData.seriesData.forEach { value ->
                if(value.value != null) {
                    val dateMillis = dateHelper.convertJsonDateToMillisecondsAfter1970(value.date)
                    var yValue = value.value!!
                    //If in list contains value too big for float, whole list will be switched and value will be counted
                    //on millions
                    if (!shouldCountInMlns && yValue.exceedsFloat()) {
                        yAxisValueformatter = MlnValueFormatter()
                        return getEntries(chartData, chartType, true)
                    }

                    // For example 2_500_000.0 / 1_000_000 gives 2.5.
                    if (shouldCountInMlns) yValue = yValue.div(mlnDivider)

                    // X is epoch milliseconds as Float; the entry's data carries the date
                    // formatted with the chart type's pattern.
                    val entry = Entry(dateMillis.toFloat(), yValue.toFloat(), getDate(dateMillis, chartType))
                    add(entry)
                }
            }
        }
    }

    //It's just checking if Double converted to float will displays the same rounded value
    private fun Double.exceedsFloat() = floor(this.toFloat().toDouble()).toFloat().toDouble() != floor(this)

    private fun getDate(dateMillis: Long, chartType: ChartType) =
        dateHelper.convertMillisecondsToFormattedDate(dateMillis, getDatePattern(chartType))

    /**
     * The pattern comes from the date format attached to each ChartType.
     */
    private fun getDatePattern(chartType: ChartType): String = chartType.dateFormat.pattern

}
