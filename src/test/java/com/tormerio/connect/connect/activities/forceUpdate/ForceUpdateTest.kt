/*
 * Checks the forced-update route. Once the email subscriptions screen has loaded, the
 * StandInServer's MiscService is given a higher minimum app version, and the next request (the
 * PATCH sent when a subscription switch is flipped) leads the app to start ForceUpdateActivity.
 * That activity's button must then start a VIEW intent on the store. The second test builds the
 * update screen by itself and presses back twice. Teardown resets ConnectApp.shouldForceUpdate,
 * held on the class rather than on an instance, so a forced update does not carry into the next
 * test.
 */
package com.tormerio.connect.connect.activities.forceUpdate

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.fragments.email_subscriptions.EmailSubscriptionsTest
import com.tormerio.connect.connect.models.email_subscriptions.Frequency
import com.tormerio.connect.stubs.MiscService
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J19: an HTTP 469 answer opens ForceUpdateActivity, whose button opens the store. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest {
    private lateinit var server: StandInServer

    @Before fun startServer() { server = SignedIn.startStandIns() }
    @After fun stopServer() {
        server.stop()
        ConnectApp.shouldForceUpdate.value = false
    }

    @Test
    fun `a 469 answer opens the update screen and its button the store`() {
        val activity = SignedIn.mainScreen().get()
        // Row 1 of the Immediate rows; flipping its switch sends the PATCH checked below.
        val switch = EmailSubscriptionsTest.rows(activity, R.id.navigation_email_subscriptions, Frequency.Immediate)[1]
            .findViewById<View>(R.id.email_subscriptions_switch)
        // The backend now wants a newer app than this one (4.0.5), once the screen's own requests are answered.
        SignedIn.waitUntil(1000) { false }
        // Raised only after the one-second wait, so the requests made while the screen loads are
        // not the ones that trigger the update screen.
        server.service<MiscService>()!!.minimumAppVersion = "4.1"

        SignedIn.tap(switch)

        val app = ApplicationProvider.getApplicationContext<ConnectApp>()
        SignedIn.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        // The last request to the subscriptions path is the switch's PATCH, which ties the update
        // screen to that call.
        assertEquals("PATCH", server.receivedAt("/api/v40/EmailAlertsSubscriptions").last().method)
        assertEquals(ForceUpdateActivity::class.java.name, started.component!!.className)

        val update = Robolectric.buildActivity(ForceUpdateActivity::class.java, started).setup().get()
        SignedIn.tap(update.findViewById(R.id.update_action))
        val store = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // A VIEW of the market details URI whose id is the app package.
        assertEquals("market://details?id=com.tormerio.connect", store.dataString)
    }

    @Test
    fun `back sends the update screen away without closing it, every time`() {
        val update = Robolectric.buildActivity(ForceUpdateActivity::class.java).setup().get()
        // Two presses check that back is handled every time, not only the first time.
        repeat(2) { update.onBackPressedDispatcher.onBackPressed() }
        assertFalse(update.isFinishing)
    }
}
