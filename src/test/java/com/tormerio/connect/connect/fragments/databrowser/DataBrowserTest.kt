/*
 * Drives the data browser through the main screen against a StandInServer, which is started before
 * each test and stopped after it. The first test opens the tool, picks the Brent filter and checks
 * four things: the choice stored in Room, the result rows, the chart dialog and the toolbar badge.
 * The second rewires the filters endpoint to return no columns and expects the error screen. The
 * third opens a saved query and checks its tabs, chart and data dialogs, then switches to
 * quarterly values. texts flattens any view tree into its visible strings, and the assertions
 * compare against that.
 */
package com.tormerio.connect.connect.fragments.databrowser

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.database.AppDatabase
import com.tormerio.connect.connect.fragments.ErrorScreenFragment
import com.tormerio.connect.connect.fragments.risk_tool.openTool
import com.tormerio.connect.stubs.Answer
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
        // The view may not exist yet, so a missing list counts as zero items.
        SignedIn.waitUntil { (activity.findViewById<RecyclerView?>(R.id.filtersListView)?.adapter?.itemCount ?: 0) > 0 }
        val filters = activity.findViewById<RecyclerView>(R.id.filtersListView)
        // Filters are listed depth first, each parent before its children; empty texts are
        // dropped.
        assertEquals(listOf("Crude oil", "Brent", "WTI", "Refined products", "Diesel", "Gasoline"), texts(filters).filter { it.isNotEmpty() })
        // single fails unless exactly one visible row mentions Brent.
        val brent = (0 until filters.childCount).map { filters.getChildAt(it) }.single { texts(it).contains("Brent") }
        SignedIn.tap(brent.findViewById(R.id.toggle))
        // Show results stays disabled until at least one filter is chosen.
        SignedIn.waitUntil { activity.findViewById<View>(R.id.showResults).isEnabled }
        SignedIn.tap(activity.findViewById(R.id.showResults))
        SignedIn.waitUntil { (activity.findViewById<RecyclerView?>(R.id.databrowser_recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        // The chosen filter is kept in Room for the data set.
        assertEquals(listOf("brent"), Executors.newSingleThreadExecutor().submit(Callable {
            // Runs on its own thread, since Room by default rejects queries on the main thread;
            // get blocks until the list comes back.
            AppDatabase.getInstance(ConnectApp.context).dataBrowserFilterDao().getAllForDataSet("Oil prices").filter { it.isChecked }.map { it.code }
        }).get())
        val results = activity.findViewById<RecyclerView>(R.id.databrowser_recycler_view)
        val rows = texts(results)
        // The first text in the results is the series name.
        assertEquals("Brent", rows.first())
        assertTrue(rows.toString(), rows.containsAll(listOf("Northwest Europe (FOB)", "Mediterranean (CIF)", "Apr-24", "May-24", "Jun-24", "90.1", "81.8", "82.6", "Updated 03-Jul-24")))
        // Each result row holds a nested list; tapping its first item opens the chart dialog.
        SignedIn.tap(results.getChildAt(0).findViewById<RecyclerView>(R.id.databrowser_recycler_view).getChildAt(0))
        SignedIn.waitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("Brent", "Northwest Europe (FOB)", "USD/bbl", "Jul-23", "Jun-24")))
        val chart = dialog.findViewById<LineChart>(R.id.line_chart)
        // Twelve months drawn, and the latest value marked.
        assertEquals(listOf(12, 1), chart.data.dataSets.map { it.entries.size })
        // The latest-value marker sits at 82.6, matched to within 0.001.
        assertEquals(82.6f, chart.data.dataSets[1].entries.single().y, 0.001f)
        dialog.dismiss()

        // The toolbar shows the title beside the filter button, which counts the chosen filters and opens them again.
        val title = activity.findViewById<TextView>(R.id.toolbarTitle)
        assertEquals("Oil prices", title.text.toString())
        // getGlobalVisibleRect returning true means some part of the title is on screen, not
        // merely not hidden.
        assertTrue(title.isShown && title.getGlobalVisibleRect(Rect()))
        val badge = activity.findViewById<TextView>(R.id.filterBadge)
        // One filter is chosen, so the badge reads 1.
        assertEquals("1", badge.text.toString())
        SignedIn.tap(badge.parent as View)
        assertTrue(SignedIn.waitUntil { activity.findViewById<RecyclerView?>(R.id.filtersListView)?.isShown == true })
    }

    @Test
    fun `a data set without filter columns shows the error screen`() {
        // Overrides the filters endpoint for this test only, answering with an empty column list.
        server.route("POST", "/api/v40/DataBrowser/Filters") { Answer.json(mapOf("DataSetId" to 7, "FiltersColumns" to emptyList<Any>())) }
        val activity = SignedIn.mainScreen().get()
        openTool(activity, "Oil prices")
        assertTrue(SignedIn.waitUntil {
            // Searches top-level fragments and their children, since the error screen may be
            // nested; it must be shown and handled by the filters fragment.
            activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<ErrorScreenFragment>().any { it.view?.isShown == true && it.handler is DataBrowserFiltersFragment }
        })
    }

    @Test
    fun `a saved query opens with its frequency tabs, chart and data dialogs`() {
        val activity = SignedIn.mainScreen().get()
        // As the My Saved item of a saved query opens it.
        activity.navigateTo(com.tormerio.connect.connect.fragments.saved_query.SavedQueryFragment("sq-4711", "Crude benchmarks"))
        // The saved query's fragment is the last one added, and the wait lasts until its results
        // are filled.
        SignedIn.waitUntil { (activity.supportFragmentManager.fragments.last().view
            ?.findViewById<RecyclerView>(R.id.databrowser_recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        val screen = activity.supportFragmentManager.fragments.last().requireView()
        val tabs = screen.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Monthly", "Quarterly"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val results = screen.findViewById<RecyclerView>(R.id.databrowser_recycler_view)
        // Values here show two decimals, "90.10", where the browser above showed "90.1".
        assertTrue(texts(results).containsAll(listOf("Brent NWE", "WTI Houston", "Apr-24", "90.10", "82.60")))

        SignedIn.tap(results.getChildAt(0).findViewById(R.id.sparkline_simple_chart))
        SignedIn.waitUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals(12, ShadowDialog.getLatestDialog().findViewById<LineChart>(R.id.line_chart).data.dataSets[0].entries.size)
        ShadowDialog.getLatestDialog().dismiss()
        SignedIn.tap(results.getChildAt(1).findViewById(R.id.additional_info))
        SignedIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val data = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.display_data_recycler_view)
        assertTrue(texts(data).containsAll(listOf("Short Label:", "WTI Houston", "Unit:", "USD/bbl", "Source:", "NYMEX")))
        ShadowDialog.getLatestDialog().dismiss()

        // The quarterly tab asks for the quarters' means.
        SignedIn.tap(tabs.getTabAt(1)!!.view)
        // 84.83 equals, for example, the mean of 90.1, 81.8 and 82.6: 254.5 / 3 = 84.833.
        SignedIn.waitUntil { texts(results).contains("84.83") }
        assertTrue(texts(results).containsAll(listOf("Oct-23", "Jan-24", "Apr-24")))
    }

    /**
     * Collects texts depth first in child order; any TextView subclass counts, and views of other
     * kinds add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
