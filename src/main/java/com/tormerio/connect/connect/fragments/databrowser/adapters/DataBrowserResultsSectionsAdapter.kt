/*
 * Shows data browser results as sections, each made of a title and a nested list of its
 * geographies drawn by DataBrowserMonthlyListAdapter. Binding a section builds a new child adapter
 * and layout manager. It also subscribes to the child's selectedGeography stream and republishes
 * each tap on this adapter's own selectedGeography as SparklineData. That data is tagged with the
 * section's filterName and with a chart type picked from isMonthly. All subscriptions are kept in
 * disposables, and each holder remembers its current one so that a rebind can drop it.
 */
package com.tormerio.connect.connect.fragments.databrowser.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getFloatRes
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.helpers.chart.ChartType
import com.tormerio.connect.connect.models.databrowser.DataBrowserGeography
import com.tormerio.connect.connect.models.databrowser.DataBrowserResult
import com.tormerio.connect.connect.models.databrowser.SparklineData

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * Implementation of list of adapters for geography list
 */
class DataBrowserResultsSectionsAdapter(
    var elements: List<DataBrowserResult>?,
    var isMonthly: Boolean,
    val dataSetName: String = ""

) :
    RecyclerView.Adapter<DataBrowserResultsSectionsAdapter.ViewHolder>() {
    class ViewHolder(cell: LinearLayout, val textView: TextView, val recycleView: RecyclerView) :
        RecyclerView.ViewHolder(cell) {
        /**
         * Subscription to the child adapter now bound into this row, null until the row's first
         * bind.
         */
        var sparklineDisposable: Disposable? = null
    }

    /**
     * Set in onCreateViewHolder and read in onBindViewHolder to build each nested layout manager.
     * RecyclerView creates a holder before binding it.
     */
    private lateinit var context: Context
    /**
     * Replaced on every bind because a LayoutManager can serve only one RecyclerView at a time.
     */
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * The stream others subscribe to for taps. Being a PublishSubject, it gives each subscriber
     * only the taps made after it subscribed.
     */
    var selectedGeography = PublishSubject.create<SparklineData>()
    private var disposables = CompositeDisposable()

    init {
        DaggerContainer.connectComponent.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val cellForRow = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.databrowser_result_holder,
                parent,
                false
            ) as LinearLayout

        return ViewHolder(
            cellForRow,
            textView = cellForRow.findViewById<TextView>(R.id.title),
            recycleView = cellForRow.findViewById<RecyclerView>(R.id.databrowser_recycler_view)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null elements list makes getItemCount return 0, so no bind reaches this dereference
        // then.
        val section = elements!![position]
        holder.textView.text = section.filterName
        holder.textView.textSize = R.dimen.menu_1st_level_text_size.getFloatRes()

        viewManager = LinearLayoutManager(context)
        val viewAdapter = getAdapter(section.geographies)
        holder.recycleView.apply {
            layoutManager = viewManager
            adapter = viewAdapter
            // Turning off nested scrolling lets the inner list move with the outer one instead of
            // scrolling by itself.
            isNestedScrollingEnabled = false
        }

        // Re-emits child taps tagged with this section's name. The subscription of the adapter this
        // row held before is dropped from disposables.
        holder.sparklineDisposable?.let { disposables.remove(it) }
        holder.sparklineDisposable = subscribeSparklineSelected(viewAdapter, section.filterName)
    }

    /**
     * addTo puts the subscription into disposables and returns it, so onBindViewHolder can store
     * it in the holder.
     */
    private fun subscribeSparklineSelected(viewAdapter: DataBrowserBaseListAdapter<*>, filterName: String) =
        viewAdapter.selectedGeography
            .subscribe { selectedGeography ->
                val element = getSparklineData(filterName, selectedGeography)

                // "this." is needed because the lambda parameter shadows the property of the same
                // name.
                this.selectedGeography.onNext(element)
            }
            .addTo(disposables)

    private fun getSparklineData(
        filterName: String,
        selectedGeography: DataBrowserGeography
    ) = SparklineData(
        geography = selectedGeography,
        name = filterName,
        chartType = if (isMonthly) ChartType.DataBrowserMonthly else ChartType.DataBrowserDailyWeekly
    )

    /**
     * Each section gets a new DataBrowserMonthlyListAdapter over its own geographies, sharing this
     * adapter's dataSetName.
     */
    private fun getAdapter(
        elements: List<DataBrowserGeography>
    ): DataBrowserBaseListAdapter<*> = DataBrowserMonthlyListAdapter(elements, dataSetName)

    /**
     * A null elements list counts as empty.
     */
    override fun getItemCount() = elements?.size ?: 0
}
