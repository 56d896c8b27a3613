package com.tormerio.connect.connect.activities.map

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.SignedIn.waitUntil
import com.tormerio.connect.connect.database.AppDatabase
import com.tormerio.connect.connect.fragments.risk_tool.RiskMapFragment
import com.tormerio.connect.connect.fragments.risk_tool.row
import com.tormerio.connect.connect.fragments.risk_tool.texts
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J30: the risk map from the menu: events on the map, layers and dates, the risk profile, the kept position. */
@RunWith(RobolectricTestRunner::class)
class RiskMapTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = SignedIn.startStandIns()
    }

    @After
    fun stopServer() = server.stop()

    private fun requests(path: String) = server.receivedAt(path)

    @Test
    fun `J30 the menu's risk map shows the events and layer, reloads on a new layer, profiles a long press and keeps its place`() {
        val main = SignedIn.mainScreen().get()
        main.findViewById<View>(R.id.navigation_menu).performClick()
        val tools = main.findViewById<RecyclerView>(R.id.toolsListView)
        assertTrue(waitUntil { tools.row("Risk map") != null })
        tools.row("Risk map")!!.performClick()
        val intent: Intent = shadowOf(ApplicationProvider.getApplicationContext<ConnectApp>()).nextStartedActivity
        val controller = Robolectric.buildActivity(RiskMapActivity::class.java, intent).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.risk_map_fragment) as RiskMapFragment

        // The events of the region around the default camera (Gdansk, zoom 3) and the first layer's image.
        assertTrue(waitUntil { fragmentMapReady(fragment) && fragment.map.markers.isNotEmpty() && fragment.map.groundOverlays.isNotEmpty() })
        val bar = controller.get().findViewById<RecyclerView>(R.id.filters_bar)
        assertTrue(waitUntil { bar.texts() == listOf("Intelligence Events", "All Security", "Q4 2026") })
        val export = requests("/mapservice/export").last().query!!
        assertTrue(export, "layers=show:23" in export)

        // Another layer: its image is asked for.
        bar.row("All Security")!!.performClick()
        val popup = waitForPopupList()
        popup.row("Crime")!!.performClick()
        assertTrue(waitUntil { requests("/mapservice/export").last().query!!.contains("layers=show:19") })

        // A long press shows the risk profile of that point.
        fragment.map.touchLongPress(LatLng(6.5, 3.4))
        assertTrue(waitUntil { controller.get().findViewById<TextView>(R.id.crime_score)?.text?.toString() == "5.40" })
        assertTrue(requests("/mapservice/identify").last().query!!.contains("layers=all:23,3,7,19,11,15"))

        // The camera's place is kept in Room when the map goes away.
        controller.pause()
        val target = fragment.map.cameraPosition.target
        assertTrue(waitUntil { AppDatabase.getInstance(ConnectApp.context).mapStateDao().getById(1).singleOrNull()?.latitude == target.latitude })
    }

    private fun fragmentMapReady(fragment: RiskMapFragment) = runCatching { fragment.map }.isSuccess

    private fun waitForPopupList(): RecyclerView {
        val popup = { shadowOf(ApplicationProvider.getApplicationContext<ConnectApp>()).latestPopupWindow?.contentView }
        waitUntil { popup()?.findViewById<RecyclerView>(R.id.filters_popup_recycler_view) != null }
        return popup()!!.findViewById(R.id.filters_popup_recycler_view)
    }
}
