/*
 * Drives the risk tool from the signed-in main screen under Robolectric. The menu opens the tool,
 * and a country row opens four tabs. A rating row opens a snapshot dialog, and the server's
 * recorded request bodies are parsed with Gson to check what was asked. The internal helpers at
 * the bottom (offMain, openTool, texts, row) only see rows the RecyclerView has laid out, so
 * callers wait for the wanted row first. Room's recent-country table is read off the main thread
 * before Back shows the list again.
 */
package com.tormerio.connect.connect.fragments.risk_tool

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.SignedIn.waitUntil
import com.tormerio.connect.connect.activities.MainConnectActivity
import com.tormerio.connect.connect.fragments.MenuTest
import com.tormerio.connect.connect.database.AppDatabase
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** J29: the risk tool from the menu: countries by group, a country's tabs, a rating's snapshot. */
@RunWith(RobolectricTestRunner::class)
class RiskToolTest {
    /**
     * Set anew before each test by startServer and stopped by stopServer; its receivedAt gives the
     * request bodies checked below.
     */
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = SignedIn.startStandIns()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun `J29 a country from the groups opens its tabs, a rating its snapshot chart, and it becomes recent`() {
        val activity = SignedIn.mainScreen().get()
        openTool(activity, "Country risk tool")

        val countries = activity.list(R.id.risk_select_countries_recycler_view)
        // Rows arrive asynchronously, so the test waits for one row before reading them all; Niger
        // and Nigeria appear twice because the regional group comes before All Geographies.
        assertTrue(waitUntil { countries.row("Nigeria") != null })
        assertEquals(listOf("My region: Sub-Saharan Africa", "Niger", "Nigeria", "All Geographies",
            "Colombia", "France", "Germany", "Niger", "Nigeria", "Philippines"), countries.texts())
        // The !! holds because the wait above returned true for this row.
        SignedIn.tap(countries.row("Nigeria")!!)

        // Waits for all four tabs to be added, not only for the TabLayout to exist.
        assertTrue(waitUntil { activity.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 4 })
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Risk ratings", "Intelligence events", "Terrorist targets", "Map"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val ratings = activity.list(R.id.risk_ratings_recycler_view)
        assertTrue(waitUntil { ratings.row("Operational risk") != null })
        // The last GetAvailableRisks body is parsed as JSON; CountryId is compared as the string
        // "103", which ties the tapped Nigeria row to that id.
        val asked = JsonParser.parseString(server.receivedAt("/api/v40/Risk/GetAvailableRisks").last().body).asJsonObject
        assertEquals("103", asked["CountryId"].asString)
        // containsAll, so other rating rows and their order are left unchecked.
        assertTrue(ratings.texts().containsAll(listOf("Country risk", "6.6", "Overall risk", "Extreme", "Moderate")))

        SignedIn.tap(ratings.row("Overall risk")!!)
        // The snapshot opens as a dialog outside the activity's views, so it is found through
        // ShadowDialog.getLatestDialog, and the wait is on the chart's visibility.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.findViewById<LineChart>(R.id.risk_snapshot_line_chart)?.visibility == View.VISIBLE })
        val dialog = ShadowDialog.getLatestDialog()
        // single() fails unless the chart holds exactly one data set; four points are expected in
        // it.
        assertEquals(4, dialog.findViewById<LineChart>(R.id.risk_snapshot_line_chart).data.dataSets.single().entries.size)
        assertEquals("Last Change: from 6.3 to 6.6, 01 Oct 2026", dialog.findViewById<TextView>(R.id.risk_snapshot_last_change).text.toString())
        val snapshot = JsonParser.parseString(server.receivedAt("/api/v40/Risk/GetRiskSnapshot").last().body).asJsonObject
        // Maps each key to its value in order, so the request must carry RiskId overall, CountryId
        // 103 and Service CountryRisk.
        assertEquals(listOf("overall", "103", "CountryRisk"), listOf("RiskId", "CountryId", "Service").map { snapshot[it].asString })
        dialog.dismiss()

        // Back on the list, the country leads the recent group, which Room keeps.
        assertTrue(waitUntil { offMain { AppDatabase.getInstance(ConnectApp.context).recentRiskCountryDao().getAll().map { it.name } } == listOf("Nigeria") })
        // Back pops the country screen; take(2) checks only that the Recent group and its one
        // country now lead the list.
        activity.onBackPressed()
        assertTrue(waitUntil { countries.texts().take(2) == listOf("Recent", "Nigeria") })
    }

    @Test
    fun `a terrorist target scored above every band shows its score in the title colour`() {
        // Only the score is set on the Document; 12.5 lies above every band.
        val target = TerroristTargetsCellViewModel(Document(score = "12.5"))
        assertEquals(ContextCompat.getColor(ConnectApp.context, R.color.risk_terrorist_target_title), target.scoreColor())
    }

    /**
     * Waits for a RecyclerView with this id to be among the activity's views, discards the wait's
     * Boolean, and returns the lookup.
     */
    private fun Activity.list(id: Int): RecyclerView {
        waitUntil { findViewById<RecyclerView>(id) != null }
        return findViewById(id)
    }
}

/** Runs [block] on another thread, as Room asks of its queries. */
internal fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().let { pool ->
    try { pool.submit(Callable { block() }).get() } finally { pool.shutdown() }
}

/** Taps [title] in the menu's tools; a second passes (the menu takes no other tap within one). */
internal fun openTool(activity: MainConnectActivity, title: String) {
    // MenuTest.openMenu opens the menu and MenuTest.rows reads its tools list; single throws
    // unless exactly one row's title equals the given title.
    val tools = MenuTest.rows(MenuTest.openMenu(activity), R.id.toolsListView)
    SignedIn.tap(tools.single { it.findViewById<TextView>(R.id.title).text.toString() == title })
    // idleFor advances the main looper's clock by a second and runs what is due within it, so the
    // caller's next tap is not swallowed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** The texts of the rows the list shows. */
internal fun RecyclerView.texts(): List<String> = (0 until childCount).flatMap { textsOf(getChildAt(it)) }

/**
 * Returns the first laid-out row whose visible TextViews include exactly this trimmed text, or
 * null; "Niger" therefore does not match the "Nigeria" row.
 */
internal fun RecyclerView.row(text: String): View? = (0 until childCount).map { getChildAt(it) }.firstOrNull { text in textsOf(it) }

/**
 * Depth-first walk in child order. A view that is not VISIBLE (INVISIBLE or GONE) drops its whole
 * subtree. A TextView gives its trimmed text unless that is blank, and other non-group views give
 * nothing.
 */
private fun textsOf(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString().trim()).filter { it.isNotEmpty() }
    view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
    else -> emptyList()
}
