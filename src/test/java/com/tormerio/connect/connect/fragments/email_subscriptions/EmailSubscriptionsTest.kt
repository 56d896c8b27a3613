/*
 * Tests the e-mail subscriptions tab: alerts listed per frequency with their switches, a switch
 * and its attachment option sent as PATCH requests and kept in MiscService's stored alerts, the
 * state surviving a fresh main screen, and My e-mail subscriptions under the saved tab. The second
 * test builds the cell view models straight from the server's alerts JSON, checks which options
 * each frequency enables, and checks that changes on a frequency an alert lacks send nothing.
 * rows() does the shared navigation: an optional bottom tab, an optional inner tab, then the
 * frequency tab, and it returns every row once they are all laid out. patches() reads back PATCH
 * bodies in compact form.
 */
package com.tormerio.connect.connect.fragments.email_subscriptions

import android.app.AlertDialog
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewConfiguration
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.activities.MainConnectActivity
import com.tormerio.connect.connect.fragments.document_list.Lists
import com.tormerio.connect.connect.fragments.fragment_with_tabs.FragmentWithTabs
import com.tormerio.connect.connect.models.email_subscriptions.AlertSubscription
import com.tormerio.connect.connect.models.email_subscriptions.Frequency
import com.tormerio.connect.connect.models.section.ViewType
import com.tormerio.connect.stubs.MiscService
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** J14: the e-mail subscriptions tab, switching an alert and its option, My e-mail subscriptions. */
@RunWith(RobolectricTestRunner::class)
class EmailSubscriptionsTest {
    private lateinit var server: StandInServer

    @Before fun startServer() { server = SignedIn.startStandIns() }
    @After fun stopServer() = server.stop()

    @Test
    fun `the tab lists the alerts per frequency, a switch and its option are sent and kept, My lists the subscribed`() {
        var activity = SignedIn.mainScreen().get()
        var immediate = rows(activity, R.id.navigation_email_subscriptions, Frequency.Immediate)
        // The Immediate page lists four alerts in this order; only Country reports starts switched
        // on.
        assertEquals(listOf("Country reports", "Oil and gas", "Intelligence events", "Daily summary"), immediate.map(::title))
        assertEquals(listOf(true, false, false, false), immediate.map { switch(it).isChecked })
        // Daily summary has no Immediate subscription, so its switch is hidden on this page.
        assertEquals(View.GONE, switch(immediate[3]).visibility)
        // A null tab leaves the bottom tab as it is and only switches to the Daily page.
        val daily = rows(activity, null, Frequency.Daily)
        assertEquals(listOf(false, false, false, true), daily.map { switch(it).isChecked })

        // Oil and gas, immediately, with attachments.
        immediate = rows(activity, null, Frequency.Immediate)
        // Switching Oil and gas on sends the first PATCH.
        SignedIn.tap(switch(immediate[1]))
        SignedIn.waitUntil { patches().size == 1 }
        // The attachment option opens a dialog, and its first list item stands for sending with
        // attachments, as the second PATCH shows.
        SignedIn.tap(immediate[1].findViewById(R.id.email_subscriptions_as_attachment))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        SignedIn.tap(dialog.listView.getChildAt(0))
        // A list row clicks once its pressed state has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 1L))
        SignedIn.waitUntil { patches().size == 2 }
        assertTrue(patches()[1].contains("\"WithAttachments\":true"))
        // The server keeps the change: alert 1 is Oil and gas, and its Subscriptions entry 0 is
        // the Immediate one. Its compact JSON must match exactly, key order included.
        val kept = server.service<MiscService>()!!.alertsOf("analyst")[1].asJsonObject["Subscriptions"].asJsonArray[0].asJsonObject
        assertEquals("{\"Frequency\":\"Immediate\",\"IsSubscribed\":true,\"Options\":{\"WithAttachments\":true}}", kept.toString())

        // After a new start of the main screen the switch is still on.
        activity = SignedIn.mainScreen().get()
        immediate = rows(activity, R.id.navigation_email_subscriptions, Frequency.Immediate)
        // Only the second switch changed: Oil and gas stays on after the fresh start.
        assertEquals(listOf(true, true, false, false), immediate.map { switch(it).isChecked })

        // myTab 2 picks the saved tab's third inner tab, which holds a nested tabbed host; the
        // frequency tab is chosen inside it.
        val mine = rows(activity, R.id.navigation_my_saved, Frequency.Immediate, myTab = 2)
        // Only subscribed alerts are listed, so Intelligence events is missing and China energy,
        // absent from the other tab, appears.
        assertEquals(listOf("Country reports", "Oil and gas", "Daily summary", "China energy"), mine.map {
            it.findViewById<TextView>(R.id.my_email_subscriptions_title).text.toString()
        })
    }

    @Test
    fun `subscription options, what a row offers per frequency, rows without the frequency send nothing`() {
        // The main screen is started only so the app is signed in; the view models below are
        // driven directly.
        SignedIn.mainScreen()
        val json = server.service<MiscService>()!!.alertsOf("analyst").toString()
        val alerts: ArrayList<AlertSubscription> = Gson().fromJson(json, object : TypeToken<ArrayList<AlertSubscription>>() {}.type)
        val events = 2 // Intelligence events: Immediate with attachments, Daily sent separately, no Weekly

        val immediate = EmailSubscriptionsCellViewModel(alerts, events, Frequency.Immediate)
        // Immediate on this alert: the switch is enabled but off, and the attachment option is
        // enabled and on.
        assertEquals(listOf(true, false, true, true), listOf(immediate.switchEnabled, immediate.switchChecked,
            immediate.attachmentsOptionEnabled, immediate.attachmentsOptionChecked))
        assertFalse(EmailSubscriptionsCellViewModel(alerts, events, Frequency.Daily).attachmentsOptionEnabled)
        // Daily on this alert: the separate-mail option is enabled and on, and no attachment
        // option is offered.
        val myDaily = MyEmailSubscriptionsCellViewModel(alerts, events, Frequency.Daily)
        assertEquals(listOf(true, true, false), listOf(myDaily.separateMailOptionEnabled, myDaily.separateMailOptionChecked, myDaily.attachmentsOptionEnabled))
        val myImmediate = MyEmailSubscriptionsCellViewModel(alerts, events, Frequency.Immediate)
        assertEquals(listOf(false, true), listOf(myImmediate.separateMailOptionEnabled, myImmediate.attachmentsOptionEnabled))

        // The alert has no Weekly subscription, so its switch is disabled.
        val weekly = MyEmailSubscriptionsCellViewModel(alerts, events, Frequency.Weekly)
        assertFalse(weekly.switchEnabled)
        // Neither Weekly call may send anything; only the Daily separate-mail change below does.
        weekly.switch(true)
        EmailSubscriptionsCellViewModel(alerts, events, Frequency.Weekly).updateAttachments(true)
        myDaily.updateSendSeparately(false)
        // The first PATCH is awaited, then 500 more passes with a condition that never holds, so a
        // later request would still be counted.
        assertTrue(SignedIn.waitUntil { patches().isNotEmpty() })
        SignedIn.waitUntil(500) { false }
        assertEquals(1, patches().size)
        // The one PATCH carries every subscription of alert 103 with their other fields unchanged:
        // only Daily's SendSeparately turns false.
        assertEquals("""{"Id":103,"ItemType":"ServiceAlert","Subscriptions":[""" +
            """{"Frequency":"Immediate","IsSubscribed":false,"Options":{"WithAttachments":true}},""" +
            """{"Frequency":"Daily","IsSubscribed":false,"Options":{"SendSeparately":false}}]}""", patches().single())
    }

    /**
     * Bodies are parsed and written out again, so comparisons ignore the app's own spacing.
     */
    private fun patches() = server.receivedAt("/api/v40/EmailAlertsSubscriptions").filter { it.method == "PATCH" }
        .map { JsonParser.parseString(it.body).toString() }

    private fun title(row: View) = row.findViewById<TextView>(R.id.email_subscriptions_title).text.toString()
    private fun switch(row: View) = row.findViewById<Switch>(R.id.email_subscriptions_switch)

    /**
     * rows sits in the companion object, so it can be called without a test instance.
     */
    companion object {
        /** Taps the bottom tab [tab] (if given), then the page of [frequency], and answers the rows of its list. */
        fun rows(activity: MainConnectActivity, tab: Int?, frequency: Frequency, myTab: Int? = null): List<View> {
            tab?.let { SignedIn.tap(activity.findViewById(it)) }
            // The 500 wait has a condition that never holds; it gives the tapped bottom tab time
            // to show its page.
            SignedIn.waitUntil(500) { false }
            // The visible tabbed host among the top-level fragments belongs to the bottom tab now
            // shown.
            var host: Fragment = activity.supportFragmentManager.fragments.first { it is FragmentWithTabs && it.isVisible }
            myTab?.let {
                selectTab(host, it)
                host = host.childFragmentManager.fragments.first { f -> f is FragmentWithTabs && f.section.type == ViewType.EmailSubscriptions }
            }
            // The frequency's ordinal is used as the tab index, so the tab order must follow the
            // Frequency enum.
            selectTab(host, frequency.ordinal)
            // Pages of either subscriptions fragment are accepted, matched by frequency.
            val page = host.childFragmentManager.fragments.first {
                (it as? EmailSubscriptionsFragment)?.frequency == frequency || (it as? MyEmailSubscriptionsFragment)?.frequency == frequency
            }
            val list = page.requireView().findViewById<RecyclerView>(R.id.email_subscriptions_list)
            SignedIn.waitUntil { list.adapter!!.itemCount > 0 }
            // Every item must be a laid-out child, or findViewHolderForAdapterPosition below
            // returns null. A list taller than the window would never meet this wait.
            SignedIn.waitUntil { list.childCount == list.adapter!!.itemCount }
            assertTrue("the $frequency list is on screen", list.getGlobalVisibleRect(Rect()))
            return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        }

        private fun selectTab(host: Fragment, index: Int) =
            Lists.selectTab(host.requireView().findViewById(R.id.tabs_main), index)
    }
}
