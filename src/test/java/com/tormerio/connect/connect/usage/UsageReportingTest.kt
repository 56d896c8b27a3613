package com.tormerio.connect.connect.usage

import android.view.View
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.stubs.StandInServer
import com.tormerio.connect.stubs.UsagePackage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J20: usage events of the screens used reach Usage/ReportContentAccessPackage in batches. */
@RunWith(RobolectricTestRunner::class)
class UsageReportingTest {
    private lateinit var server: StandInServer

    @Before fun startServer() {
        server = SignedIn.startStandIns()
        // UsageReporter lives as long as the process; in this JVM it outlives the app of an earlier
        // test, so it gets the sender of this test's app, as a fresh process would.
        UsageReporter::class.java.getDeclaredField("usageProvider").apply { isAccessible = true }.set(null, null)
        UsageReporter.clearUsage()
        UsageReporter.allowSendingToBackend()
    }

    @After fun stopServer() = server.stop()

    /**
     * Flattens the events of every package into string maps: JSON primitives by their value, and
     * anything else, such as objects, arrays or JSON null, by its JSON text.
     */
    private fun events(): List<Map<String, String>> = server.state.usagePackages.flatMap { it.events }
        .map { e -> e.asJsonObject.entrySet().associate { it.key to (if (it.value.isJsonPrimitive) it.value.asString else it.value.toString()) } }

    @Test
    fun `the screens opened reach the server in batches`() {
        val activity = SignedIn.mainScreen().get()
        activity.findViewById<View>(R.id.navigation_email_subscriptions).performClick()
        activity.findViewById<View>(R.id.navigation_my_saved).performClick()

        val reached = SignedIn.waitUntil(8000) {
            events().map { it["ConnectPath"] }.containsAll(listOf("Android.EmailSubscriptions", "Android.MyConnect"))
        }
        assertTrue("${events().map { it["ConnectPath"] }}", reached)
        assertTrue(server.state.usagePackages.all { it.userName == "analyst" && it.events.isNotEmpty() })
        // Fewer packages than events means that at least one package carried more than one event.
        assertTrue("events are batched", server.state.usagePackages.size < events().size)
    }

    @Test
    fun `batching rules, one request per batch in order, empty paths dropped, the Android prefix, optional fields`() {
        SignedIn.mainScreen()
        // Always waits the full 3 s, giving packages from opening the main screen time to arrive
        // before the count is taken.
        SignedIn.waitUntil(3000) { false }
        val before = server.state.usagePackages.size
        ConnectUsageStartEvent("Android.Economics").report()
        // An empty path; the expected batch below holds only three events, so this one must be
        // dropped.
        ConnectUsageStartEvent("").report()
        // Expected below as Android.Economics.CountryReports, with only its non-null fields sent.
        ConnectUsageViewEvent("Economics.CountryReports", "d-1", null, "Report", "Brazil outlook", null).report()
        DwellTimeUsageEvent("Article", "1200", null, "Phone", null, null, null, null, null, null, null).report()

        assertTrue(SignedIn.waitUntil(6000) { server.state.usagePackages.size > before })
        // Keeps waiting so that a second package, if one were sent, would be counted; exactly one
        // is expected.
        SignedIn.waitUntil(2500) { false }
        val sent: List<UsagePackage> = server.state.usagePackages.drop(before)
        assertEquals(1, sent.size)
        val batch = sent.single().events.map { it.asJsonObject }
        assertEquals(listOf("Android.Economics", "Android.Economics.CountryReports", "DwellTime"), batch.map { it["ConnectPath"].asString })
        // The three kinds of event report event types 1, 2 and 4.
        assertEquals(listOf("1", "2", "4"), batch.map { it["EventType"].asString })
        assertEquals(setOf("ConnectPath", "TimeStamp", "EventType", "DocumentTitle", "DocumentId", "DocumentSource"), batch[1].keySet())
        assertEquals(setOf("ConnectPath", "TimeStamp", "EventType", "DwellTime", "DeviceType"), batch[2].keySet())
    }
}
