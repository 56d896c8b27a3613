/*
 * Binds a nullable list of saved query results into RecyclerView rows. Each row shows an optional
 * short label, three labelled period values formatted as US numbers, and a sparkline chart drawn
 * by the injected chart configurator. Throttled clicks on the info control and on the chart are
 * forwarded to two PublishSubjects that callers subscribe to. Each click subscription is kept both
 * in the adapter-wide CompositeDisposable and in its holder's list, so rebinding a recycled holder
 * drops its old subscriptions first. Injection runs in init, so DaggerContainer's component must
 * exist before the adapter is built.
 */
package com.tormerio.connect.connect.fragments.saved_query

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.LineChart
import com.tormerio.connect.connect.databinding.SavedQueryHolderBinding
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.helpers.DateHelper
import com.tormerio.connect.connect.helpers.chart.ChartType
import com.tormerio.connect.connect.helpers.chart.SimpleChartConfigurator
import com.tormerio.connect.connect.models.saved_query.SavedQueryPointInTimeValue
import com.tormerio.connect.connect.models.saved_query.SavedQueryResult
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * A null items gives an empty list; numberOfDigits sets both the minimum and maximum fraction
 * digits of every displayed value.
 */
class SavedQueryResultsAdapter(
    var items: List<SavedQueryResult>?,
    var numberOfDigits: Int = 2
) :
    RecyclerView.Adapter<SavedQueryResultsAdapter.ViewHolder>() {

    @Inject
    lateinit var dateHelper: DateHelper

    @Inject
    lateinit var simpleChartConfigurator: SimpleChartConfigurator

    class ViewHolder(val binding: SavedQueryHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Subscriptions made by this holder's last bind, kept so the next bind can remove them
         * from the adapter's compositeDisposable.
         */
        val clickDisposables = mutableListOf<Disposable>()
    }

    /**
     * Emits the row's item when its chart is clicked; chartPressed reads this field at click time,
     * so assigning a new subject also redirects clicks from rows already bound.
     */
    var selectedChart = PublishSubject.create<SavedQueryResult>()
    var selectedButton = PublishSubject.create<SavedQueryResult>()

    /**
     * Holds the click subscriptions of all binds; disposing it stops every row from forwarding
     * clicks.
     */
    val compositeDisposable = CompositeDisposable()

    init {
        DaggerContainer.connectComponent.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SavedQueryHolderBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Since getItemCount reports 0 for null items, non-null is assumed; the item needs at
        // least three points, each a SavedQueryPointInTimeValue, or the index or cast below
        // throws.
        val item = items!![position]

        // Only the first display entry named exactly "Short Label" is used; without one the view
        // is set to GONE so it takes no space.
        val shortLabelData = item.displayData.firstOrNull { it.name == "Short Label" }?.value
        if (shortLabelData != null) {
            holder.binding.shortLabel.visibility = View.VISIBLE
            holder.binding.shortLabel.text = shortLabelData
        } else {
            holder.binding.shortLabel.visibility = View.GONE
        }

        holder.binding.txtMonth1.text = (item.points[0] as SavedQueryPointInTimeValue).label
        holder.binding.txtMonthValue1.text = preparePeriodValue((item.points[0] as SavedQueryPointInTimeValue).value.value)
        holder.binding.txtMonthValue1.requestLayout()

        holder.binding.txtMonth2.text = (item.points[1] as SavedQueryPointInTimeValue).label
        holder.binding.txtMonthValue2.text = preparePeriodValue((item.points[1] as SavedQueryPointInTimeValue).value.value)
        holder.binding.txtMonthValue2.requestLayout()

        holder.binding.txtMonth3.text = (item.points[2] as SavedQueryPointInTimeValue).label
        holder.binding.txtMonthValue3.text = preparePeriodValue((item.points[2] as SavedQueryPointInTimeValue).value.value)
        holder.binding.txtMonthValue3.requestLayout()

        configureChart(
            holder.binding.sparklineSimpleChart.context,
            holder.binding.sparklineSimpleChart,
            item,
            ChartType.DataBrowserMonthly
        )

        // More Info
        holder.clickDisposables.forEach { compositeDisposable.remove(it) }
        // CompositeDisposable.remove also disposes, so a recycled holder no longer emits the item
        // it showed before.
        holder.clickDisposables.clear()
        // throttleFirst lets the first click through and drops the rest for 1500 ms, so a double
        // tap emits once.
        RxView.clicks(holder.binding.additionalInfo)
            .throttleFirst(1500, TimeUnit.MILLISECONDS)
            .subscribe({
                moreInfoPressed(item)
            })
            .also { holder.clickDisposables.add(it) }
            .addTo(compositeDisposable)

        // Chart
        RxView.clicks(holder.binding.sparklineSimpleChart)
            .throttleFirst(1500, TimeUnit.MILLISECONDS)
            .subscribe({
                chartPressed(item)
            })
            .also { holder.clickDisposables.add(it) }
            .addTo(compositeDisposable)
    }

    private fun chartPressed(item: SavedQueryResult) {
        selectedChart.onNext(item)
    }

    private fun moreInfoPressed(item: SavedQueryResult) {
        selectedButton.onNext(item)
    }

    /**
     * Null renders as "-"; otherwise a fresh US-locale formatter is built per call, e.g. 1234.5
     * with numberOfDigits 2 gives "1,234.50" regardless of device locale.
     */
    private fun preparePeriodValue(value: Double?): String {
        if (value == null) {
            return "-"
        }

        val usFormat = NumberFormat.getInstance(Locale.US)
        usFormat.minimumFractionDigits = this.numberOfDigits
        usFormat.maximumFractionDigits = this.numberOfDigits

        return usFormat.format(value)
    }

    /**
     * Only the item's chartData reaches the configurator, along with the chart type chosen in
     * onBindViewHolder.
     */
    private fun configureChart(context: Context, lineChart: LineChart, item: SavedQueryResult, chartType: ChartType) {
        simpleChartConfigurator.configureChart(context, lineChart, item.chartData, chartType)
    }
}
