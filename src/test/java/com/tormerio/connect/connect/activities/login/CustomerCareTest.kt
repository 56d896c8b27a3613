/*
 * Reaches the customer care contacts by two routes, each listing five rows. The first starts from
 * the sign-in screen through "problem with login". The second starts from the main screen's menu,
 * where the list sits in a CustomerCarePopup dialog fragment tagged "customer_care". A tap on a
 * row is checked through the intent the activity starts: a dial intent for a phone row, and a
 * chooser wrapping a mailto send for the last row. Taps are gated by ClickDelayManagingViewModel's
 * tap delay, so the second tap in the first test waits one second of looper time.
 */
package com.tormerio.connect.connect.activities.login

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.fragments.ClickDelayManagingViewModel
import com.tormerio.connect.connect.fragments.CustomerCarePopup
import com.tormerio.connect.connect.fragments.MenuTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J6: customer care from the sign-in screen: problem with login, the contacts, a dial intent. */
@RunWith(RobolectricTestRunner::class)
class CustomerCareTest {

    /** The tap delay is shared by all cells and ends on a looper that an earlier test may have left. */
    @Before
    fun tapsAreTaken() {
        // Runs before each test, so the first tap of every test is accepted whatever the previous
        // test left behind.
        ClickDelayManagingViewModel.isTapDelay = false
    }

    @Test
    fun `problem with login leads to the contacts, whose phone and mail contacts open the dialer and a mail app`() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Runs the main looper's pending tasks without moving its clock, so the screen opened by
        // each tap is in place before the next lookup.
        val idle = { shadowOf(Looper.getMainLooper()).idle() }

        SignedIn.tap(activity.findViewById(R.id.problem_with_login_action))
        idle()
        SignedIn.tap(activity.findViewById(R.id.contact_customer_care_button))
        idle()
        val contacts = activity.findViewById<RecyclerView>(R.id.contact_customer_care_list)
        // Position 0 is a phone row whose number is the japanPhoneNumber string, as the dial check
        // below shows.
        assertTrue(SignedIn.waitUntil { contacts.childCount == 5 })
        SignedIn.tap(contacts.findViewHolderForAdapterPosition(0)!!.itemView)

        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:${activity.getString(R.string.japanPhoneNumber)}", dial.data.toString())

        // The last contact is the support mailbox: a mail app is chosen for a mailto: message.
        // Taps are taken again a second after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        SignedIn.tap(contacts.findViewHolderForAdapterPosition(4)!!.itemView)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The mail intent travels inside the chooser as EXTRA_INTENT and is read with the typed
        // getParcelableExtra overload.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
    }

    @Test
    fun `the menu's customer care shows the contacts, and a phone contact opens the dialer`() {
        // Only this test needs the server, because it signs in to reach the menu; the finally
        // block stops the server even when an assertion fails.
        val server = SignedIn.startStandIns()
        try {
            val main = SignedIn.mainScreen().get()
            val menu = MenuTest.openMenu(main)
            SignedIn.tap(menu.requireView().findViewById(R.id.menu_contact_customer_care_button))
            var popup: CustomerCarePopup? = null
            // Polls because the dialog and its list are created after the tap; popup keeps the
            // last fragment found, so the lines after the loop can use it.
            SignedIn.waitUntil {
                popup = menu.parentFragmentManager.findFragmentByTag("customer_care") as? CustomerCarePopup
                popup?.dialog?.findViewById<RecyclerView>(R.id.contact_customer_care_list) != null
            }
            val contacts = popup!!.dialog!!.findViewById<RecyclerView>(R.id.contact_customer_care_list)
            assertTrue(SignedIn.waitUntil { contacts.childCount == 5 })
            // Position 1 is also a phone row, so it starts a dial intent.
            SignedIn.tap(contacts.findViewHolderForAdapterPosition(1)!!.itemView)
            assertEquals(Intent.ACTION_DIAL, shadowOf(main).nextStartedActivity.action)
        } finally {
            server.stop()
        }
    }
}
