/*
 * Tests sections opened from a home row's domain: the Energy list, its filters bar and geography
 * popup, the filter sent in DynamicFilters and kept by FiltersInteractor, the 'your selection'
 * dialog, and a domain whose section has tabs, one of them empty. tapDomain is the shared entry:
 * it waits for the home list's first page, finds the row by title and taps its domain view.
 * lastRequest reads the newest documents request body. energyFragmentBar digs the filters bar out
 * of the Energy list fragment's children.
 */
package com.tormerio.connect.connect.fragments.document_list

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.fragments.fragment_with_tabs.FragmentWithTabs
import com.tormerio.connect.connect.interactors.FiltersInteractor
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/** J8 and J10: sections opened from a cell's domain (one with tabs) and the filters of their lists. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SectionsTest {
    private lateinit var server: StandInServer

    @Before fun startServer() { server = SignedIn.startStandIns() }
    @After fun stopServer() = server.stop()

    /**
     * last() throws if no documents request has been recorded yet.
     */
    private fun lastRequest() = JsonParser.parseString(server.receivedAt("/api/v40/DocumentSmartphone/GetDocuments").last().body).asJsonObject

    /** Taps the domain of the home row titled [title]. */
    private fun tapDomain(activity: FragmentActivity, title: String) {
        val home = Lists.shown(activity) { it.section.value?.isHome == true }
        // Lists.titles scrolls each of the 20 rows into view, so the home page must be fully
        // loaded first.
        Lists.waitForRows(home, 20)
        // If the title is missing, indexOf gives -1, and the row lookup then fails its assertion.
        val row = Lists.titles(home).indexOf(title)
        SignedIn.tap(Lists.row(home, row).findViewById(R.id.domain))
        // The 500 wait has a condition that never holds; it only gives the section time to open.
        SignedIn.waitUntil(500) { false }
    }

    @Test
    fun `J8 J10 a cell's domain opens its section, whose filters narrow the list and are kept`() {
        val activity = SignedIn.mainScreen().get()
        tapDomain(activity, "Norway raises gas output to cover winter demand")
        val energy = Lists.shown(activity) { it.section.value?.menuItemId == "Energy" }
        // The Energy section lists 6 documents before any filter is applied, and the request must
        // name that section.
        Lists.waitForRows(energy, 6)
        assertEquals("Energy", lastRequest()["MenuItemId"].asString)

        // The filters bar: sector, geography, type; the geography popup offers its featured values.
        val bar = energyFragmentBar(activity)
        // The bar holds 3 filters, in the order sector, geography, type, so index 1 is geography.
        assertEquals(3, bar.adapter!!.itemCount)
        val geography = Lists.row(bar, 1)
        assertEquals("All geographies", geography.findViewById<TextView>(R.id.filter_bar_item_selected).text.toString())
        SignedIn.tap(geography)
        SignedIn.waitUntil(500) { false }
        // all() walks child fragment managers at every depth, because the popup is nested inside
        // other fragments.
        fun all(fragments: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> =
            fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        // single() requires exactly one popup to be open.
        val popup = all(activity.supportFragmentManager.fragments).filterIsInstance<FilterPopupFragment>().single()
        val rows = popup.layoutManager
        // Position 1 is the first featured value, France. Position 0's row is used below to reach
        // the extended button.
        SignedIn.waitUntil { rows.findViewByPosition(1) != null }
        val france = rows.findViewByPosition(1)!!
        assertEquals("France", france.findViewById<TextView>(R.id.filter_popup_display_text).text.toString())
        SignedIn.tap(france)

        // Choosing France narrows the 6 Energy rows to 1.
        Lists.waitForRows(energy, 1)
        assertEquals(listOf("France nuclear output recovers after repairs"), Lists.titles(energy))
        val filters = lastRequest()["DynamicFilters"].asJsonArray.map { it.asJsonObject }
        // The chosen value travels in DynamicFilters as an entry with filterName Geography whose
        // filterValues include France.
        assertTrue(filters.toString(), filters.any { it["filterName"].asString == "Geography" && it["filterValues"].toString().contains("France") })
        // The choice is also stored under the section's menu item id; `!!` fails if nothing was
        // stored.
        assertTrue(FiltersInteractor.loadFilters("Energy")!!.any { it.filter == "Geography" && it.filterParameter == "France" })

        // The other geographies are in 'your selection': its dialog lists them, and a tap narrows the list.
        SignedIn.tap(Lists.row(energyFragmentBar(activity), 1))
        val again = all(activity.supportFragmentManager.fragments).filterIsInstance<FilterPopupFragment>().single().layoutManager
        SignedIn.waitUntil { again.findViewByPosition(0) != null }
        // rootView turns the row into the popup's whole window, where the extended button sits.
        SignedIn.tap(again.findViewByPosition(0)!!.rootView.findViewById(R.id.filter_extended_button))
        val choices = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<RecyclerView>(R.id.filters_recycler_view)
        // The sequence is lazy, so rows are scrolled into view only until the Norway row is found.
        val norway = (0 until choices.adapter!!.itemCount).asSequence().map { Lists.row(choices, it) }
            .first { it.findViewById<TextView>(R.id.your_selection_filter_display_text).text.toString() == "Norway" }
        SignedIn.tap(norway)
        Lists.waitForRows(energy, 2)
        // Only the two Norway documents remain, so the France row no longer shows.
        assertEquals(listOf("Norway raises gas output to cover winter demand", "Norway sovereign fund trims oil company holdings"), Lists.titles(energy))
    }

    private fun energyFragmentBar(activity: FragmentActivity): RecyclerView {
        var bar: RecyclerView? = null
        SignedIn.waitUntil {
            // Every step is a safe call, so a missing fragment, view or empty adapter gives null
            // and keeps the wait going. lastOrNull picks the newest Energy list.
            bar = activity.supportFragmentManager.fragments.filterIsInstance<DocumentListFragment>()
                .lastOrNull { it.viewModel.section.value?.menuItemId == "Energy" }
                ?.childFragmentManager?.fragments?.filterIsInstance<FiltersBarFragment>()?.lastOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.filters_bar)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
            bar != null
        }
        return bar!!
    }

    @Test
    fun `J10 a domain with tabs opens them, each tab lists its own documents, an empty one shows the empty state`() {
        val activity = SignedIn.mainScreen().get()
        tapDomain(activity, "France: budget deficit narrows as tax receipts rise")
        // Tapping this domain must have opened exactly one tabbed host for the section.
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<FragmentWithTabs>()
            .single { it.section.menuItemId == "Economics_CountryReports" }
        // The first tab, Documents, shows 6 rows.
        val documents = Lists.shown(activity) { it.section.value?.menuItemId == "Economics_CountryReports_Documents" }
        Lists.waitForRows(documents, 6)
        assertTrue(Lists.titles(documents).contains("Japan: wage growth supports consumer spending"))

        // Tab 1 is the Risks tab; Lists.selectTab draws the frames its page slides in on.
        Lists.selectTab(tabs.requireView().findViewById(R.id.tabs_main), 1)
        val risks = Lists.fragment(activity) { it.section.value?.menuItemId == "Economics_CountryReports_Risks" }.requireView()
        // Waiting for a request naming the Risks section means the empty state reflects an empty
        // answer, not a list that never asked.
        SignedIn.waitUntil { server.receivedAt("/api/v40/DocumentSmartphone/GetDocuments").any { it.body.contains("Economics_CountryReports_Risks") } }
        val empty = risks.findViewById<View>(R.id.no_content_available_message)
        SignedIn.waitUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(0, risks.findViewById<RecyclerView>(R.id.recycler_document_list).adapter!!.itemCount)
    }
}
