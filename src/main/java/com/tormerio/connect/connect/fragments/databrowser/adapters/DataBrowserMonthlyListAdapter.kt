/*
 * Binds a list of DataBrowserGeography items to monthly rows, each showing a header, three period
 * values, an update date and a sparkline. onCreateViewHolder inflates the row and caches its views
 * in ViewHolder. onBindViewHolder fills the text and passes the row's three label and value pairs
 * to fillMonthValues in the order previous, current, next. It then draws the chart through
 * configureChart and connects the tap through subscribeCellTap. elements is read when a row is
 * bound, so a replaced list appears only once rows are bound again.
 */
package com.tormerio.connect.connect.fragments.databrowser.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.LineChart
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.helpers.DateFormat
import com.tormerio.connect.connect.helpers.DateHelper
import com.tormerio.connect.connect.helpers.chart.ChartType
import com.tormerio.connect.connect.models.databrowser.ChartData
import com.tormerio.connect.connect.models.databrowser.DataBrowserGeography
import com.tormerio.connect.connect.models.databrowser.DataBrowserPointInTimeValues
import com.tormerio.connect.connect.models.databrowser.SeriesValue

/**
 * Implementation of custom list for monthly data
 */
class DataBrowserMonthlyListAdapter(
    var elements: List<DataBrowserGeography>,
    dataSetName: String
) : DataBrowserBaseListAdapter<DataBrowserMonthlyListAdapter.ViewHolder>(dataSetName) {

    /**
     * Fills the injected members, such as dateHelper used in onBindViewHolder, before any row is
     * bound.
     */
    init {
        DaggerContainer.connectComponent.inject(this)
    }

    /**
     * Views are looked up once per row here, so binding a recycled row does not search the layout
     * again.
     */
    class ViewHolder(
        cell: LinearLayout,
        val txtGeography: TextView,
        val txtConcept: TextView,
        val txtMonth1: TextView,
        val txtMonthValue1: TextView,
        val txtMonth2: TextView,
        val txtMonthValue2: TextView,
        val txtMonth3: TextView,
        val txtMonthValue3: TextView,
        val txtCurrencyPerUnit: TextView,
        val txtDateUpdated: TextView,
        val sparklineSimpleChart: LineChart
    ) : RecyclerView.ViewHolder(cell)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        /**
         * attachToRoot is false because RecyclerView adds the row itself. The cast throws if the
         * layout's root is not a LinearLayout.
         */
        val cellForRow = LayoutInflater.from(parent.context)
            .inflate(R.layout.databrowser_monthly_holder, parent, false) as LinearLayout

        return ViewHolder(
            cellForRow,
            txtGeography = cellForRow.findViewById<TextView>(R.id.txt_geography),
            txtConcept = cellForRow.findViewById<TextView>(R.id.txt_concept),
            txtMonth1 = cellForRow.findViewById<TextView>(R.id.txt_month1),
            txtMonthValue1 = cellForRow.findViewById<TextView>(R.id.txt_month_value1),
            txtMonth2 = cellForRow.findViewById<TextView>(R.id.txt_month2),
            txtMonthValue2 = cellForRow.findViewById<TextView>(R.id.txt_month_value2),
            txtMonth3 = cellForRow.findViewById<TextView>(R.id.txt_month3),
            txtMonthValue3 = cellForRow.findViewById<TextView>(R.id.txt_month_value3),
            txtCurrencyPerUnit = cellForRow.findViewById<TextView>(R.id.txt_currency_per_unit),
            txtDateUpdated = cellForRow.findViewById<TextView>(R.id.txt_date_updated),
            sparklineSimpleChart = cellForRow.findViewById<LineChart>(R.id.sparkline_simple_chart)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val geography = elements[position]

        var headerText = geography.geography
        // Terms are added only when non-empty: geography "A" with terms "B" gives "A (B)", while
        // null or empty terms leave just "A".
        if (!geography.terms.isNullOrEmpty())
            headerText += " (${geography.terms})"

        holder.txtGeography.text = headerText
        holder.txtConcept.text = geography.concept
        holder.txtCurrencyPerUnit.text = geography.unit

        // Both branches write the date view, so a recycled holder never keeps the previous row's
        // date. A missing chartData or publishedDate shows "Updated -".
        geography.chartData?.publishedDate?.let {
            val formattedDate = dateHelper.convertToFormattedDateFromString(
                geography.chartData?.publishedDate!!,
                DateFormat.Chart.Daily.pattern
            )
            holder.txtDateUpdated.text = "Updated $formattedDate"
        } ?: run {
            holder.txtDateUpdated.text = "Updated -"
        }

        // Each slot falls back to "-" on its own, so a missing next period blanks only the third
        // pair.
        fillMonthValues(geography?.previous, holder.txtMonth1, holder.txtMonthValue1)
        fillMonthValues(geography?.current, holder.txtMonth2, holder.txtMonthValue2)
        fillMonthValues(geography?.next, holder.txtMonth3, holder.txtMonthValue3)
        // The chart is configured with the context of its own view, which is available in a method
        // that is not given one.
        val activeContext: Context = holder.sparklineSimpleChart.context
        configureChart(
            activeContext,
            holder.sparklineSimpleChart,
            geography,
            ChartType.DataBrowserMonthly
        )
        // Connects taps on this row to the geography just bound, replacing whatever the recycled
        // holder showed before.
        subscribeCellTap(holder, geography)
    }

    private fun fillMonthValues(
        period: DataBrowserPointInTimeValues?,
        txtMonth: TextView,
        textMonthValue: TextView,
    ) {
        // The label and the value fall back separately. A period that has a pointInTime but no
        // singleValue shows its label next to "-".
        val value = period?.singleValue?.value
        txtMonth.text = period?.pointInTime ?: "-"
        textMonthValue.text = if (value != null)
            preparePeriodValue(value)
        else
            "-"
    }

    override fun getItemCount() = elements.size
}
