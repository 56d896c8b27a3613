/*
 * Base adapter for the data browser lists. A tap on a row or on its sparkline chart first reports
 * a usage event and then emits that row's geography on selectedGeography. It also draws each row's
 * line chart through the injected chart configurator and formats period values as text. Subclasses
 * bind their rows and call these helpers. Because the helpers use the injected fields, injection
 * must happen before binding.
 */
package com.tormerio.connect.connect.fragments.databrowser.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.tormerio.connect.connect.helpers.DateHelper
import com.tormerio.connect.connect.helpers.chart.ChartType
import com.tormerio.connect.connect.helpers.chart.SimpleChartConfigurator
import com.tormerio.connect.connect.models.databrowser.DataBrowserGeography
import com.tormerio.connect.connect.usage.events.DataBrowserEvent
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * After a tap is passed on, throttleFirst drops any further taps on the same view for the next
 * 1500 ms.
 */
private const val CELL_TAP_THROTTLE_MILLISECONDS: Long = 1500

abstract class DataBrowserBaseListAdapter<T : RecyclerView.ViewHolder>(val dataSetName: String = "") :
    RecyclerView.Adapter<T>() {

    @Inject
    lateinit var dateHelper: DateHelper
    @Inject
    lateinit var simpleChartConfigurator: SimpleChartConfigurator

    /**
     * This subject does not replay, so only observers that are already subscribed at the moment of
     * a tap receive the geography.
     */
    var selectedGeography: PublishSubject<DataBrowserGeography> = PublishSubject.create()

    /**
     * Holds every tap subscription created by subscribeCellTap, and disposing it stops all of
     * them.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Sets up two separate throttled streams, one for the whole row and one for the chart, so each
     * view has its own throttle. Both streams end in cellPressed with the same element.
     */
    fun subscribeCellTap(holder: DataBrowserMonthlyListAdapter.ViewHolder, element: DataBrowserGeography) {
        RxView.clicks(holder.itemView).throttleFirst(CELL_TAP_THROTTLE_MILLISECONDS, TimeUnit.MILLISECONDS)
            .subscribe {
                cellPressed(element)
            }.addTo(compositeDisposable)

        RxView.clicks(holder.sparklineSimpleChart).throttleFirst(CELL_TAP_THROTTLE_MILLISECONDS, TimeUnit.MILLISECONDS)
            .subscribe {
                cellPressed(element)
            }.addTo(compositeDisposable)
    }

    private fun cellPressed(geography: DataBrowserGeography) {
        // The usage event is sent before observers receive the geography.
        sendShowChartUsage()
        selectedGeography.onNext(geography)
    }

    fun configureChart(context: Context, lineChart: LineChart, element: DataBrowserGeography, chartType: ChartType) {
        // When a row has no chart data, the LineChart is left exactly as it was.
        if (element.chartData == null) return
        val entries = element.chartData!!

        simpleChartConfigurator.configureChart(context, lineChart, entries, chartType)
        simpleChartConfigurator.addCurrentValue(lineChart, element, chartType)
    }

    fun preparePeriodValue(value: Double): String {
        // Uses US grouping and a decimal point whatever the device locale is. For example,
        // 1234.5678 becomes "1,234.57" and 5.0 becomes "5".
        return NumberFormat.getInstance(Locale.US).let {
            it.minimumFractionDigits = 0
            it.maximumFractionDigits = 2
            it.format(value)
        }
    }

    private fun sendShowChartUsage() {
        // The event name is built from dataSetName, which is an empty string when the subclass
        // passes no name.
        DataBrowserEvent().withEventName(DataBrowserEvent.EventName.ShowingChart.toString(dataSetName)).report()
    }

}
