/*
 * Signs in and starts MainConnectActivity with an EmailAlert extra carrying a headline-analysis
 * link. The test then checks both the list the activity shows and the request it sent for it.
 * Lists helpers find the shown list by its view model's section and wait for its rows. The
 * server's request log confirms that the link's query and the menu item id reach the API. Native
 * graphics mode is used, so views are drawn by the native graphics stack.
 */
package com.tormerio.connect.connect.fragments

import com.google.gson.JsonParser
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.activities.MainConnectActivity
import com.tormerio.connect.connect.fragments.document_list.Lists
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J31: an e-mail alert link of the headline-analysis kind opens its list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HeadlineAnalysisTest {
    private lateinit var server: StandInServer

    /**
     * A fresh server is made before each test and stopped after it, so requests from one test
     * never appear in another's log.
     */
    @Before fun startServer() { server = SignedIn.startStandIns() }
    @After fun stopServer() = server.stop()

    @Test
    fun `a headline-analysis alert link opens HeadlineAnalysisFragment with the analyses of its date`() {
        val intent = SignedIn.signIn().putExtra("EmailAlert", "http://localhost:8089/web/EmailAlerts/AllHeadlineAnalysis?date=2026-12-15")
        val activity = Robolectric.buildActivity(MainConnectActivity::class.java, intent).setup().get()

        // The fragment is shown asynchronously after the link is handled, so the test polls until
        // one is visible.
        SignedIn.waitUntil { activity.supportFragmentManager.fragments.any { it is HeadlineAnalysisFragment && it.isVisible } }
        // Picks the list whose section has the menu item id HeadlineAnalysis, then waits for its
        // two rows.
        val list = Lists.shown(activity) { it.section.value?.menuItemId == "HeadlineAnalysis" }
        Lists.waitForRows(list, 2)
        assertEquals(listOf("Headline analysis: French budget vote, what it means", "Headline analysis: German coalition row"), Lists.titles(list))
        // The newest request to the headline-analysis endpoint; its query must be the link's own
        // query, passed on unchanged.
        val request = server.receivedAt("/api/v40/emailalerts/allheadlineanalysis").last()
        assertEquals("date=2026-12-15", request.query)
        // The body is parsed as JSON, so the check does not depend on its formatting.
        assertEquals("HeadlineAnalysis", JsonParser.parseString(request.body).asJsonObject["MenuItemId"].asString)
    }
}
