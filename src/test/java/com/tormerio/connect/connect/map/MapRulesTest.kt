/*
 * Checks the rules under the risk map without drawing it. RiskMapViewModel's filter provider turns
 * the map service's layers into layer and quarter filters, and MapLayerHelper builds the image and
 * identify request URLs. RiskProfileHelper maps scores to bands, and the view model parses event
 * locations, drops repeated documents and frames a country. Only the first test needs the server.
 * Request URLs are split into decoded parameters so each can be checked by name.
 */
package com.tormerio.connect.connect.map

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.SignedIn.waitUntil
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskMapViewModel
import com.tormerio.connect.connect.helpers.map.MapLayerHelper
import com.tormerio.connect.connect.helpers.map.RiskProfileHelper
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.SearchFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLDecoder

/** The rules the risk map rests on: layer and date filters, layer requests, score bands, event locations. */
@RunWith(RobolectricTestRunner::class)
class MapRulesTest {
    private val app = ApplicationProvider.getApplicationContext<ConnectApp>()

    /**
     * Only the country code varies; the other arguments are fixed as shown.
     */
    private fun viewModel(countryCode: String? = null) = RiskMapViewModel(null, countryCode, app, true)

    @Test
    fun `the map service's layers become the layer filter, each with its quarters up to its last one`() {
        val server = SignedIn.startStandIns()
        try {
            val provider = viewModel().mapFiltersProvider
            var layers: SearchFilter? = null
            // The layer filter arrives asynchronously through the subscription, so the test waits
            // for it.
            provider.getLayerFilters().observable.subscribe { layers = it }
            assertTrue(waitUntil { layers != null })
            // Main number = layer number - 3 (All Security 23 is the service's layer 20); None comes last.
            assertEquals(listOf("All Security", "Political Violence", "Civil Unrest", "Crime", "Terrorism", "War", "None"),
                layers!!.visibleByDefaultValues.map { it.filterDisplay })
            // Index 3 is Crime, whose request parameter differs from its display name.
            assertEquals("locationriskcrime", layers!!.visibleByDefaultValues[3].filterParameter)
            // Returns the display names of the date filter for a layer named by its display name.
            val dates = { layer: String -> provider.getDateFiltersForLayer(layer).value!!.visibleByDefaultValues.map { it.filterDisplay } }
            // Both ends of the time extent count: 2026-Q1 to 2026-Q4 are four quarters, newest first.
            assertEquals(listOf("2026-Q4", "2026-Q3", "2026-Q2", "2026-Q1"), dates("Crime"))
            // War has seven quarters, and its newest is one quarter before Crime's.
            assertEquals(7, dates("War").size)
            assertEquals("2026-Q3", dates("War").first())
            // None has a single date entry; the last test shows the dates cell hidden for it.
            assertEquals(1, dates("None").size)
        } finally {
            server.stop()
        }
    }

    @Test
    fun `a layer request draws only the chosen layer and shifts a view across the antimeridian past 180`() {
        // Builds a region between latitudes -10 and 10; when east is below west, the bounds get
        // east + 360, so 170 to -170 becomes 170 to 190.
        val region = { west: Double, east: Double ->
            VisibleRegion(LatLng(-10.0, west), LatLng(-10.0, east), LatLng(10.0, west), LatLng(10.0, east),
                LatLngBounds(LatLng(-10.0, west), LatLng(10.0, east.let { if (it < west) it + 360 else it })))
        }
        // Splits the query into names and URL-decoded values; a value keeps everything after its
        // first '='.
        val params = { url: String -> url.substringAfter("?").split("&").associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") } }

        // The third argument, 900, comes back as the second number of size.
        val plain = params(MapLayerHelper.getMapRequestUrl(LayerType.Crime, region(10.0, 20.0), 900))
        assertEquals("show:19", plain["layers"])
        // bbox is west, south, east, north.
        assertEquals("10.0,-10.0,20.0,10.0", plain["bbox"])
        // 102100 is the spatial reference when the view does not cross the antimeridian.
        assertEquals("102100", plain["imageSR"])
        assertTrue(plain.getValue("size").endsWith(",900"))

        val across = params(MapLayerHelper.getMapRequestUrl(LayerType.War, region(170.0, -170.0)))
        // The shifted bounds carry east as 190.
        assertEquals("170.0,-10.0,190.0,10.0", across["bbox"])
        // The spatial reference becomes a definition string with escaped quotes and a central
        // meridian of 180; the full value is the failure message.
        assertTrue(across.getValue("imageSR"), "Central_Meridian\\\",180.0]" in across.getValue("imageSR"))

        val none = params(MapLayerHelper.getMapRequestUrl(LayerType.None, region(10.0, 20.0)))
        // None sends "show:" with no ids, so no layer is drawn.
        assertEquals("show:", none["layers"])
        // The profile asks every layer at the point (x longitude, y latitude).
        val identify = params(MapLayerHelper.getRiskProfileRequestUrl(region(10.0, 20.0), LatLng(6.5, 3.4)))
        assertEquals("all:23,3,7,19,11,15", identify["layers"])
        assertTrue(identify.getValue("geometry").startsWith("{\"x\":\"3.4\",\"y\":\"6.5\""))
        // Layers are chosen by their display name only.
        assertEquals(LayerType.CivilUnrest, LayerType.fromString("civil unrest"))
        assertNull(LayerType.fromString("locationriskcrime"))
    }

    @Test
    fun `risk scores fall in half-open bands from Low to Extreme`() {
        // The pair's first part is the colour and its second the band name.
        val band = { score: Float -> RiskProfileHelper.getColors(app, score).second }
        // 0.79 is Low and 0.8 Moderate, so each band includes its lower edge; negatives are Low
        // and NaN falls through to Extreme.
        assertEquals(listOf("Low", "Low", "Moderate", "Elevated", "High", "Very high", "Severe", "Extreme", "Extreme"),
            listOf(-1f, 0.79f, 0.8f, 1.6f, 2.4f, 3.2f, 4.4f, 6.5f, Float.NaN).map(band))
        // 5 lies between the Severe sample 4.4 and the Extreme sample 6.5 and gets the severe
        // colour.
        assertEquals(app.getColor(R.color.map_severe_political_score), RiskProfileHelper.getColors(app, 5f).first)
    }

    @Test
    fun `events are placed by hemisphere, shown once and only for the chosen service, and a country frames the map`() {
        val model = viewModel("NG")
        // Each location is latitude then longitude with hemisphere letters; S and W make the
        // number negative.
        val alert = Document(locations = listOf("12.5 S,30.1 W", "6.45 N,3.39 E"))
        assertEquals(listOf(LatLng(-12.5, -30.1), LatLng(6.45, 3.39)), model.prepareLocations(alert))

        val event = Document(sourceId = "1", source = "IE", documentType = EventType.Intelligence.value)
        val target = Document(sourceId = "2", source = "TT", documentType = EventType.Terrorist.value)
        // With the model's initial events type only the Intelligence document is kept, and its
        // repeat is dropped.
        assertEquals(listOf(event), model.loadToSet(listOf(event, target, event)))
        // Clearing the set of seen ids lets the same documents load again.
        model.resetDocumentIdSet()
        model.eventsType.value = EventType.ResearchAndAnalysis
        // Research and analysis keeps both document types.
        assertEquals(listOf(event, target), model.loadToSet(listOf(event, target)))

        // Nigeria's frame comes from the countries asset; the map opens there instead of the default place.
        assertEquals(LatLngBounds(LatLng(4.2, 2.7), LatLng(13.9, 14.7)), model.latBounds)
        // An unknown country code leaves no bounds.
        assertNull(viewModel("XX").latBounds)
    }

    @Test
    fun `the dates filter hides while the layer is None`() {
        // The bar is built from the terrorist static filters; cell 0 names that service.
        val bar = MapFiltersBarViewModel(viewModel().mapFiltersProvider.getStaticFilters(EventType.Terrorist))
        assertEquals("Terrorist Targets", bar.getCellTextAtPosition(0))
        // Filters are enabled first; the dates cell at position 2 then follows the layer.
        bar.filtersEnabled = true
        bar.setupDatesFilterEnabledBasedOn("None")
        assertEquals(View.INVISIBLE, bar.getCellVisibilityAtPosition(2))
        bar.setupDatesFilterEnabledBasedOn("Crime")
        assertEquals(View.VISIBLE, bar.getCellVisibilityAtPosition(2))
    }
}
