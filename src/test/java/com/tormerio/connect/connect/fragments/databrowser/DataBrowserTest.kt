package com.tormerio.connect.connect.fragments.databrowser

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.database.AppDatabase
import com.tormerio.connect.connect.fragments.risk_tool.openTool
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J27: the data browser from its menu entry, and a saved query. */
@RunWith(RobolectricTestRunner::class)
class DataBrowserTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = SignedIn.startStandIns()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun `a data browser menu entry opens its filters, and the chosen filters show results and charts`() {
        val activity = SignedIn.mainScreen().get()
        openTool(activity, "Oil prices")
        SignedIn.waitUntil { (activity.findViewById<RecyclerView?>(R.id.filtersListView)?.adapter?.itemCount ?: 0) > 0 }
        val filters = activity.findViewById<RecyclerView>(R.id.filtersListView).laidOut()
        assertEquals(listOf("Crude oil", "Brent", "WTI", "Refined products", "Diesel", "Gasoline"), texts(filters).filter { it != "Toggle" })
        val brent = (0 until filters.adapter!!.itemCount).map { filters.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { texts(it).contains("Brent") }
        brent.findViewById<View>(R.id.toggle).performClick()
        SignedIn.waitUntil { activity.findViewById<View>(R.id.showResults).isEnabled }
        activity.findViewById<View>(R.id.showResults).performClick()
        SignedIn.waitUntil { (activity.findViewById<RecyclerView?>(R.id.databrowser_recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        // The chosen filter is kept in Room for the data set.
        assertEquals(listOf("brent"), Executors.newSingleThreadExecutor().submit(Callable {
            AppDatabase.getInstance(ConnectApp.context).dataBrowserFilterDao().getAllForDataSet("Oil prices").filter { it.isChecked }.map { it.code }
        }).get())
        val results = activity.findViewById<RecyclerView>(R.id.databrowser_recycler_view).laidOut()
        val rows = texts(results)
        assertEquals("Brent", rows.last())
        assertTrue(rows.toString(), rows.containsAll(listOf("Northwest Europe (FOB)", "Mediterranean (CIF)", "Apr-24", "May-24", "Jun-24", "90.1", "81.8", "82.6", "Updated 03-Jul-24")))
        val section = results.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.databrowser_recycler_view).laidOut()
        section.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        SignedIn.waitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("Brent", "Northwest Europe (FOB)", "USD/bbl", "Jul-23", "Jun-24")))
        val chart = dialog.findViewById<LineChart>(R.id.line_chart)
        // Twelve months drawn, and the latest value marked.
        assertEquals(listOf(12, 1), chart.data.dataSets.map { it.entries.size })
        assertEquals(82.6f, chart.data.dataSets[1].entries.single().y, 0.001f)
    }

    @Test
    fun `a saved query opens with its frequency tabs, chart and data dialogs`() {
        val activity = SignedIn.mainScreen().get()
        // As the My Saved item of a saved query opens it.
        activity.navigateTo(com.tormerio.connect.connect.fragments.saved_query.SavedQueryFragment("sq-4711", "Crude benchmarks"))
        SignedIn.waitUntil { (activity.supportFragmentManager.fragments.last().view
            ?.findViewById<RecyclerView>(R.id.databrowser_recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        val screen = activity.supportFragmentManager.fragments.last().requireView()
        val tabs = screen.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Monthly", "Quarterly"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val results = screen.findViewById<RecyclerView>(R.id.databrowser_recycler_view).laidOut()
        assertTrue(texts(results).containsAll(listOf("Brent NWE", "WTI Houston", "Apr-24", "90.10", "82.60")))

        results.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.sparkline_simple_chart).performClick()
        SignedIn.waitUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals(12, ShadowDialog.getLatestDialog().findViewById<LineChart>(R.id.line_chart).data.dataSets[0].entries.size)
        ShadowDialog.getLatestDialog().dismiss()
        results.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.additional_info).performClick()
        SignedIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val data = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.display_data_recycler_view).laidOut()
        assertTrue(texts(data).containsAll(listOf("Short Label:", "WTI Houston", "Unit:", "USD/bbl", "Source:", "NYMEX")))
        ShadowDialog.getLatestDialog().dismiss()

        // The quarterly tab asks for the quarters' means.
        tabs.getTabAt(1)!!.select()
        SignedIn.waitUntil { texts(results.laidOut()).contains("84.83") }
        assertTrue(texts(results).containsAll(listOf("Oct-23", "Jan-24", "Apr-24")))
    }

    private fun RecyclerView.laidOut(): RecyclerView {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1000, measuredHeight)
        return this
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
