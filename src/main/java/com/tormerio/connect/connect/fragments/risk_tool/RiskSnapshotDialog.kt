/*
 * Shows a risk snapshot dialog: the constructor builds and displays an AlertDialog, sizes the
 * chart and subscribes to the view model holder before any view model exists. When addViewModel
 * stores a view model, the holder subscription fills the score, name and description, subscribes
 * to the snapshot and chart-visibility streams, then calls loadData. Snapshot emissions redraw the
 * chart, the last-change line and the date labels, while visibility emissions swap the progress
 * bar and the chart. Every subscription goes into one CompositeDisposable.
 */
package com.tormerio.connect.connect.fragments.risk_tool

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.DialogRiskSnapshotBinding
import com.tormerio.connect.connect.extensions.hideCustomDim
import com.tormerio.connect.connect.extensions.showCustomDim
import com.tormerio.connect.connect.extensions.toPixels
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskSnapshotDialogViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.global.DarkmodeSwitch
import com.tormerio.connect.connect.helpers.DateFormat
import com.tormerio.connect.connect.helpers.DateHelper
import com.tormerio.connect.connect.helpers.chart.ChartConfigurator
import com.tormerio.connect.connect.helpers.chart.ChartType
import com.tormerio.connect.connect.models.risks.RiskRatingsScores
import com.tormerio.connect.connect.models.risks.RiskSnapshot
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * The context must be an AppCompatActivity, because init casts it to one to get a layout inflater.
 */
class RiskSnapshotDialog(var context: Context) {

    @Inject lateinit var chartConfigurator: ChartConfigurator
    @Inject lateinit var dateHelper: DateHelper

    private val viewModel = VariableWithoutInit<RiskSnapshotDialogViewModel>()
    private val compositeDisposable = CompositeDisposable()

    private lateinit var dialog: AlertDialog
    private lateinit var alertView: DialogRiskSnapshotBinding

    init {
        // Injection runs first so that chartConfigurator and dateHelper are set before any
        // subscription can use them.
        DaggerContainer.connectComponent.inject(this)
        // Set custom AlertDialog style
        val builder = AlertDialog.Builder(context, R.style.AlertDialogSnapshot)
        val inflater = (context as AppCompatActivity).layoutInflater
        alertView = DialogRiskSnapshotBinding.inflate(inflater)
        builder.setView(alertView.root)
        // builder.show() creates and displays the dialog right away, so it is visible before any
        // view model is attached.
        dialog = builder.show()

        // Add custom dim to the dark mode
        if (DarkmodeSwitch.isDarkMode()) {
            val drawable = ColorDrawable(ContextCompat.getColor(context, R.color.dimColor))
            dialog.showCustomDim(context, drawable)
            // The custom dim is removed only on cancel, and this listener is registered only in
            // dark mode.
            dialog.setOnCancelListener {
                dialog.hideCustomDim(context, drawable)
            }
        }

        dialog.window?.apply {
            setBackgroundDrawableResource(R.drawable.round_background_dialog)
            val lp = attributes
            attributes = lp
        }

        adjustHeightOfChart()

        bindChartData()
    }

    private fun adjustHeightOfChart() {
        // Get the density of the device and adjust the height of the chart
        val density = if (ConnectApp.context.resources.displayMetrics.ydpi >= 500) {
            350f
        } else {
            250f
        }.toPixels().toInt()

        alertView.riskSnapshotFrame.minimumHeight = density
        alertView.riskSnapshotLineChart.minimumHeight = density
    }

    fun addViewModel(riskSnapshotDialogViewModel: RiskSnapshotDialogViewModel) {
        viewModel.value = riskSnapshotDialogViewModel
        // Usage is sent each time a view model is added.
        viewModel.value?.sendUsage()
    }

    private fun bindChartData() {
        // For each emitted view model, the streams are subscribed before loadData runs, so the
        // snapshot and visibility values that the load produces are caught.
        viewModel.observable.subscribe {
            setupUI(it.riskRatingsScores)

            bindUI(it)
            it.loadData()
        }.addTo(compositeDisposable)
    }

    private fun bindUI(riskSnapshotDialogViewModel: RiskSnapshotDialogViewModel) {
        riskSnapshotDialogViewModel.riskSnapshot.observable.subscribe {
            updateChart(it)
        }.addTo(compositeDisposable)

        riskSnapshotDialogViewModel.chartVisibility.observable.subscribe {
            changeVisibilityOfChart(it)
        }.addTo(compositeDisposable)
    }

    private fun changeVisibilityOfChart(visibility: Boolean) {
        // True shows the chart and hides the progress bar, and false does the reverse.
        alertView.riskSnapshotProgressbar.visibility = if (visibility) View.GONE else View.VISIBLE
        alertView.riskSnapshotLineChart.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    private fun setupUI(riskRatingsScores: RiskRatingsScores) {
        // Setup UI with non-observed things
        val trendDirection = getDirection(riskRatingsScores.trend)
        // An unknown or null trend adds only the space. Color.parseColor throws
        // IllegalArgumentException if the color string cannot be parsed.
        alertView.riskSnapshotScore.text = riskRatingsScores.score + " " + trendDirection // Gets the current score

        alertView.riskSnapshotName.text = (riskRatingsScores.name) // Gets the currently selected risk name
        alertView.riskSnapshotDescription.text = riskRatingsScores.scoreDescription
        alertView.riskSnapshotScore.setTextColor(Color.parseColor(riskRatingsScores.color))
    }

    /**
     * Trends -1, 0 and 1 each map to a string decoded from two UTF-16 bytes. Null or any other
     * value gives an empty string.
     */
    private fun getDirection(trend: Int?): String {
        // Trend arrow, decoded from UTF-16 bytes
        return when (trend) {
            -1 -> String(byteArrayOf(39, -104), Charsets.UTF_16)
            0 -> String(byteArrayOf(39, -103), Charsets.UTF_16)
            1 -> String(byteArrayOf(39, -102), Charsets.UTF_16)
            else -> ""
        }
    }

    private fun updateChart(riskSnapshot: RiskSnapshot) {
        // A snapshot always shows the chart, whatever the chart-visibility stream last set.
        alertView.riskSnapshotLineChart.visibility = View.VISIBLE
        alertView.riskSnapshotProgressbar.visibility = View.GONE
        alertView.riskSnapshotLastChange.text = getLastChangeText(riskSnapshot)

        // The chart is configured only when chartData is present. Without it, both date labels
        // below become empty.
        riskSnapshot.chartData?.let {
            chartConfigurator.configureChart(context, alertView.riskSnapshotLineChart, it, ChartType.RiskSnapshot)
        }

        alertView.riskSnapshotDateLeft.text = getDate(riskSnapshot.chartData?.startDate, DateFormat.Chart.Daily.pattern)
        alertView.riskSnapshotDateRight.text = getDate(riskSnapshot.chartData?.endDate, DateFormat.Chart.Daily.pattern)
    }

    private fun getLastChangeText(riskSnapshot: RiskSnapshot): String {
        // The text needs both from and to. The date part uses getDate's default pattern, so a null
        // date leaves the text ending in ", ".
        return if (riskSnapshot.lastChangeDescription?.from != null && riskSnapshot.lastChangeDescription?.to != null) {
            "Last Change: from ${riskSnapshot.lastChangeDescription?.from} to ${riskSnapshot.lastChangeDescription?.to}, ${getDate(riskSnapshot.lastChangeDescription?.date)}"
        } else ""
    }

    /**
     * A null date gives an empty string instead of being passed to dateHelper.
     */
    private fun getDate(date: String?, format: String = "dd MMM yyyy"): String {
        return if (date != null) {
            dateHelper.getFormattedDateFromJson(date, format)
        } else ""
    }
}
