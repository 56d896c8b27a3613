/*
 * Builds and shows a sparkline chart dialog as soon as it is constructed, so callers only create
 * an instance. The init block injects dependencies, inflates the layout, shows the dialog, then
 * styles its window, configures the chart, fills the start and end date labels, and sets a minimum
 * chart height. The order matters: injection must come before configureChart and setupDates, which
 * use the lateinit injected fields. Subclass init blocks run after this one, so alertView is
 * already bound for them. The context must be an AppCompatActivity, because its layoutInflater is
 * reached through a cast.
 */
package com.tormerio.connect.connect.helpers.chart

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.DetailSparklineBinding
import com.tormerio.connect.connect.extensions.hideCustomDim
import com.tormerio.connect.connect.extensions.showCustomDim
import com.tormerio.connect.connect.extensions.toPixels
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.global.DarkmodeSwitch
import com.tormerio.connect.connect.helpers.DateHelper
import com.tormerio.connect.connect.models.databrowser.SeriesValue
import com.tormerio.connect.connect.models.databrowser.SparklineData
import javax.inject.Inject

/**
 * This class builds and handles a chart dialog
 * To display the dialog use:
 *     ChartDialog(context, sparklineData)
 */
open class BasicChartDialog(
        var context: Context,
        var sparklineData: SparklineData) {

    @Inject
    lateinit var chartConfigurator: ChartConfigurator

    @Inject
    lateinit var dateHelper: DateHelper

    private lateinit var dialog: AlertDialog
    protected lateinit var alertView: DetailSparklineBinding

    init {
        DaggerContainer.connectComponent.inject(this)
        val builder = AlertDialog.Builder(context, R.style.AlertDialogDataBrowserChart)
        alertView = DetailSparklineBinding.inflate((context as AppCompatActivity).layoutInflater)
        builder.setView(alertView.root)
        // show() both creates and displays the dialog, and the window styling below is applied
        // after it is visible.
        dialog = builder.show()
        setupDialogWindow()
        configureChart()
        setupDates()
        adjustHeightOfChart()
    }

    private fun setupDialogWindow() {
        // Without a window, background and dim styling are skipped, but the chart and labels are
        // still set up.
        val window = dialog.window ?: return
        val metrics = window.attributes
        window.apply {
            setBackgroundDrawableResource(R.drawable.round_background_dialog)
            attributes = metrics

            // In dark mode a custom dim drawable is shown, and cancelling the dialog removes it
            // again.
            if (DarkmodeSwitch.isDarkMode()) {
                val dimColor = ColorDrawable(ContextCompat.getColor(this@BasicChartDialog.context, R.color.dimColor))
                dialog.showCustomDim(this@BasicChartDialog.context, dimColor)
                dialog.setOnCancelListener { dialog.hideCustomDim(this@BasicChartDialog.context, dimColor) }
            }
        }
    }

    private fun configureChart() {
        // Without chart data the chart is left unconfigured; the dialog still shows.
        if(sparklineData.geography.chartData == null) {
            return
        }
        chartConfigurator.configureChart(context, alertView.lineChart, sparklineData.geography.chartData!!, sparklineData.chartType)
        chartConfigurator.addCurrentValue(alertView.lineChart, sparklineData.geography, sparklineData.chartType)
    }

    private fun setupDates() {
        val datePattern = getDatePattern()
        if(sparklineData.geography.chartData?.seriesData == null) return

        // Sorting by parsed milliseconds makes the first and last entries chronological, whatever
        // order the series arrives in.
        val sortedData = (sparklineData.geography.chartData!!.seriesData!!.sortedBy { dateHelper.convertJsonDateToMillisecondsAfter1970(it.date) })
        // This guarantees that indexOfFirst and indexOfLast in the helpers find an index; on an
        // all-null series they would return -1 and the list access would throw.
        if (sortedData.none { it.value != null }) return
        setupStartDate(sortedData,datePattern)
        setupEndDate(sortedData,datePattern)
    }

    private fun getDatePattern() = sparklineData.chartType.dateFormat.pattern

    private fun setupStartDate(sortedData: List<SeriesValue>,datePattern: String) {
        // For example, sorted values [null, 3, 5, null] give a start index of 1 here and an end
        // index of 2 in setupEndDate.
        val firstNotEmpty = sortedData.indexOfFirst { it.value != null }
        val startDate = sortedData[firstNotEmpty]
        // The chosen entry must carry a date, or the !! throws.
        val startDateString= dateHelper.getFormattedDateFromJson(startDate.date!!, datePattern)
        alertView.startDateLabel.text = startDateString
    }

    private fun setupEndDate(sortedData: List<SeriesValue>,datePattern: String) {
        val lastNotEmpty = sortedData.indexOfLast { it.value != null }

        val endDate = sortedData[lastNotEmpty]
        val endDateString = dateHelper.getFormattedDateFromJson(endDate.date!!, datePattern)
        alertView.endDateLabel.text = endDateString
    }

    private fun adjustHeightOfChart() {
        // adjust height of chart depending on display density
        val dpi = ConnectApp.context.resources.displayMetrics.ydpi
        // For example, a ydpi of 480 gives 250 and a ydpi of 520 gives 350; the value is then
        // passed through toPixels.
        val pixels = if (dpi < 500) {
            250
        } else {
            350
        }
        alertView.lineChart.minimumHeight = pixels.toFloat().toPixels().toInt()
    }
}
