/*
 * Drives RiskMapActivity under Robolectric against the server from SignedIn.startStandIns,
 * checking both what the map shows and what it asks that server for. Each test opens the activity
 * the way the app does: from the menu's Risk map tool through openMenuMap, or from an event's map
 * button in the country risk tool. The test then builds the started intent into an activity by
 * hand, because Robolectric only records started activities. Map readiness, markers and server
 * answers all arrive asynchronously, so every check polls with waitUntil inside assertTrue, since
 * waitUntil reports a timeout as false rather than throwing.
 */
package com.tormerio.connect.connect.activities.map

import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tormerio.connect.connect.fragments.risk_tool.RiskToolIntelligenceEventsFragment
import com.tormerio.connect.connect.fragments.risk_tool.RTSAMapFragment
import com.tormerio.connect.connect.activities.article.ArticleViewer
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.fragments.document_list.Lists
import com.tormerio.connect.connect.SignedIn.waitUntil
import com.tormerio.connect.connect.database.AppDatabase
import com.tormerio.connect.connect.fragments.risk_tool.RiskMapFragment
import com.tormerio.connect.connect.fragments.risk_tool.offMain
import com.tormerio.connect.connect.fragments.risk_tool.openTool
import com.tormerio.connect.connect.fragments.risk_tool.row
import com.tormerio.connect.connect.fragments.risk_tool.texts
import com.tormerio.connect.stubs.StandInServer
import java.net.URLDecoder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** J30: the risk map from the menu: events on the map, layers and dates, the long-press risk profile, the kept position. */
@RunWith(RobolectricTestRunner::class)
class RiskMapTest {
    /**
     * Made anew in startServer before each test and stopped after it, so no test sees another's
     * requests; touching it before startServer runs would throw, being lateinit.
     */
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = SignedIn.startStandIns()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Every request the server received at that path, in arrival order, so last() is the newest
     * one.
     */
    private fun requests(path: String) = server.receivedAt(path)

    @Test
    fun `J30 the menu's risk map shows the events and layer, reloads on a new layer, shows a long-pressed point's risk profile and a security alert's places on the RTSA map, and keeps its place`() {
        // The events of the region around the default camera (Gdansk, zoom 3), under the filters bar.
        val controller = openMenuMap()
        // Looked up once and reused to the end, so the final check after pause reads the camera of
        // the same map the earlier steps touched.
        val fragment = mapFragment(controller.get())
        // Of all GetDocuments calls, keeps the newest whose body carries a
        // GeographyLocationFilter, which is the region-scoped one; last throws and fails the test
        // if none was sent.
        val located = requests("/api/v40/DocumentSmartphone/GetDocuments").map { it.body }.last { "GeographyLocationFilter" in it }
        // The body itself is the assertion message, so a failure prints what was actually sent.
        assertTrue(located, "\"IntelligenceEvents\"" in located && "PublishedDayFilter" in located)
        val bar = controller.get().findViewById<RecyclerView>(R.id.filters_bar)
        assertTrue(waitUntil(10000) { bar.texts() == listOf("Intelligence Events", "All Security", "2026-Q4") })

        // Another layer: its image is asked for.
        SignedIn.tap(bar.row("All Security")!!)
        // The layer change is seen only through the next export request's query, not through the
        // drawn image.
        SignedIn.tap(waitForPopupList().row("Crime")!!)
        assertTrue(waitUntil(10000) { requests("/mapservice/export").any { it.query!!.contains("layers=show:19") } })

        // A long press shows the risk profile of that point (Lagos), as the map service's identify computes it.
        fragment.map.touchLongPress(LatLng(6.5, 3.4))
        // The view may not exist until the profile is shown, hence the safe calls; the score only
        // appears after the identify answer comes back.
        assertTrue(waitUntil(10000) { controller.get().findViewById<TextView>(R.id.crime_score)?.text?.toString() == "5.40" })
        // The query is URL-encoded; decoding it lets the plain substring checks below match the
        // JSON quotes, colons and commas.
        val identify = URLDecoder.decode(requests("/mapservice/identify").last().query!!, "UTF-8")
        // The identify call must name the whole layer list and carry the pressed latitude, 6.5, as
        // the y value.
        assertTrue(identify, "layers=all:23,3,7,19,11,15" in identify && "\"y\":\"6.5\"" in identify)

        // The security alerts: an alert's card opens the alert, whose map button opens the RTSA map.
        SignedIn.tap(bar.row("Intelligence Events")!!)
        // This layer brings the alert pins; the one at 6.45, 3.39 is the alert whose card is
        // opened next.
        SignedIn.tap(waitForPopupList().row("Research and Analysis")!!)
        // A lambda rather than a value, so each poll reads the current markers again.
        val pin = { fragment.map.markers.firstOrNull { it.position == LatLng(6.45, 3.39) } }
        assertTrue(waitUntil(10000) { pin() != null })
        fragment.map.touchMarker(pin()!!)
        // Typed View? so the poll sees null until the cell is inflated, instead of failing on a
        // missing view.
        val card = { controller.get().findViewById<View?>(R.id.research_and_analysis_map_cell_view) }
        assertTrue(waitUntil { card()?.isShown == true })
        // The app takes no other tap within a second of the last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        SignedIn.tap(card()!!)
        // nextStartedActivity pops the intent the card tap started, and ArticleViewer is built
        // from it by hand.
        val article = Robolectric.buildActivity(ArticleViewer::class.java, shadowOf(controller.get()).nextStartedActivity).setup()
        val mapButton = { article.get().findViewById<View?>(R.id.rtsa_map) }
        assertTrue(waitUntil(8000) { mapButton()?.isShown == true })
        SignedIn.tap(mapButton()!!)
        // Same hand-off again: the intent the article's map button started becomes the RTSA
        // RiskMapActivity.
        val rtsa = Robolectric.buildActivity(RiskMapActivity::class.java, shadowOf(article.get()).nextStartedActivity).setup()
        // The cast fails the test if the fragment under rtsa_map_fragment is of any other type.
        val rtsaMap = rtsa.get().supportFragmentManager.findFragmentById(R.id.rtsa_map_fragment) as RTSAMapFragment
        // Reading map throws until that fragment's map is ready, so runCatching turns the early
        // reads into false.
        assertTrue(waitUntil { runCatching { rtsaMap.map.markers.size == 2 }.getOrDefault(false) })
        // Two pins, the alert's place seen on the risk map and a second place, compared as a set
        // so their order does not matter.
        assertEquals(setOf(LatLng(6.45, 3.39), LatLng(9.07, 7.40)), rtsaMap.map.markers.map { it.position }.toSet())
        // Both places are in view.
        val bounds = rtsaMap.map.projection.visibleRegion.latLngBounds
        // The camera is fitted so that both places fall inside the visible bounds.
        assertTrue(bounds.contains(LatLng(6.45, 3.39)) && bounds.contains(LatLng(9.07, 7.40)))

        // The camera's place is kept in Room when the map goes away.
        controller.pause()
        // Read after pause, so it is the position the fragment is expected to store.
        val target = fragment.map.cameraPosition.target
        // offMain is used because the database refuses main-thread queries; the row with id 1
        // holds the saved state, and it is polled because the write is asynchronous; only the
        // latitude is compared.
        assertTrue(waitUntil { offMain { AppDatabase.getInstance(ConnectApp.context).mapStateDao().getById(1).singleOrNull()?.latitude } == target.latitude })
    }

    @Test
    fun `J30 the risk map made again with a risk profile open, as a rotation does, opens again on its map`() {
        // Opened first with a long press, so the profile panel is showing when the activity is
        // rebuilt.
        val controller = openMenuMap()
        mapFragment(controller.get()).map.touchLongPress(LatLng(6.5, 3.4))
        assertTrue(waitUntil(10000) { controller.get().findViewById<TextView>(R.id.crime_score)?.text?.isNotEmpty() == true })

        // recreate destroys the activity and builds a new one from its saved state, as a
        // configuration change would.
        controller.recreate()
        // The fragment must be looked up again, since the old instance belonged to the destroyed
        // activity.
        val again = mapFragment(controller.get())
        // Passes once the rebuilt map is ready and has its markers back.
        assertTrue(waitUntil(10000) { fragmentMapReady(again) && again.map.markers.isNotEmpty() })
    }

    @Test
    fun `J30 an event cell's map button opens the map on its event`() {
        val main = SignedIn.mainScreen().get()
        openTool(main, "Country risk tool")
        // The countries list is filled asynchronously, so the Nigeria row is polled for before it
        // is tapped.
        assertTrue(waitUntil { main.findViewById<RecyclerView>(R.id.risk_select_countries_recycler_view)?.row("Nigeria") != null })
        SignedIn.tap(main.findViewById<RecyclerView>(R.id.risk_select_countries_recycler_view).row("Nigeria")!!)

        val title = "Lagos: protest over fuel prices blocks the Third Mainland Bridge"
        // The country screen shows four tabs; tab 1, selected below, is the one whose list
        // eventsList finds.
        assertTrue(waitUntil { main.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 4 })
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        Lists.selectTab(tabs, 1)
        // A lambda so each call searches the fragments again, since the list appears only after
        // its rows arrive.
        val events = { eventsList(main) }
        assertTrue(waitUntil { events() != null })
        // Only Nigeria's events are listed (GeographyFilter 103).
        assertEquals(3, events()!!.adapter!!.itemCount)
        // The event's row spans the list, its marker at the end.
        val row = events()!!.row(title)!!
        // The row's container is as wide as the RecyclerView itself.
        assertEquals(events()!!.width, row.findViewById<View>(R.id.intelligence_event_cell_container).width)
        SignedIn.tap(row.findViewById(R.id.intelligence_event_map_marker))
        // The system hands the intent over in a parcel, the event's document with its image among the extras.
        val parcel = Parcel.obtain()
        // The intent goes through a real parcel write and read, so any extra that cannot be
        // parcelled fails here rather than passing in-process.
        shadowOf(main).nextStartedActivity.writeToParcel(parcel, 0)
        // Rewinds the parcel to its start; without this, createFromParcel would begin reading
        // after the written data.
        parcel.setDataPosition(0)
        val eventMap = Robolectric.buildActivity(RiskMapActivity::class.java, Intent.CREATOR.createFromParcel(parcel)).setup()
        val fragment = mapFragment(eventMap.get())
        // The event is pinned apart from the clusters, on top.
        assertTrue(waitUntil { fragmentMapReady(fragment) && fragment.map.markers.any { it.position == LatLng(6.5, 3.4) && it.zIndex == Float.MAX_VALUE } })
        // The camera opens at zoom 12 on the event.
        assertEquals(12f, fragment.map.cameraPosition.zoom)

    }

    /** The list of the intelligence events tab of the country screen. */
    private fun eventsList(activity: FragmentActivity): RecyclerView? {
        // Collects fragments at every depth, since the events fragment sits among the country
        // screen's child fragments rather than the activity's own.
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        // takeIf returns null for a list with no items yet, so callers keep waiting until rows
        // have arrived.
        return all(activity.supportFragmentManager.fragments).filterIsInstance<RiskToolIntelligenceEventsFragment>()
            .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_document_list)?.takeIf { it.adapter?.itemCount ?: 0 > 0 }
    }

    /**
     * Accessing map throws until the fragment's map is ready; this turns that into false instead
     * of a test failure.
     */
    private fun fragmentMapReady(fragment: RiskMapFragment) = runCatching { fragment.map }.isSuccess

    /**
     * The cast fails the test if the fragment under risk_map_fragment is not a RiskMapFragment.
     */
    private fun mapFragment(activity: RiskMapActivity) = activity.supportFragmentManager.findFragmentById(R.id.risk_map_fragment) as RiskMapFragment

    /** The risk map opened from the menu, its map ready with the events on it. */
    private fun openMenuMap(): ActivityController<RiskMapActivity> {
        // The tool's intent is read from the application's shadow, which records activities
        // started from any context.
        openTool(SignedIn.mainScreen().get(), "Risk map")
        val intent: Intent = shadowOf(ApplicationProvider.getApplicationContext<ConnectApp>()).nextStartedActivity
        val controller = Robolectric.buildActivity(RiskMapActivity::class.java, intent).setup()
        // Both readiness and at least one marker are awaited, so callers can touch the map and its
        // markers at once.
        assertTrue(waitUntil(10000) { fragmentMapReady(mapFragment(controller.get())) && mapFragment(controller.get()).map.markers.isNotEmpty() })
        return controller
    }

    /**
     * The popup is looked up anew on each call, since each tap on a bar row shows a new popup
     * window; latestPopupWindow is the most recent one shown.
     */
    private fun waitForPopupList(): RecyclerView {
        val popup = { shadowOf(ApplicationProvider.getApplicationContext<ConnectApp>()).latestPopupWindow?.contentView }
        waitUntil { popup()?.findViewById<RecyclerView>(R.id.filters_popup_recycler_view) != null }
        return popup()!!.findViewById(R.id.filters_popup_recycler_view)
    }
}
