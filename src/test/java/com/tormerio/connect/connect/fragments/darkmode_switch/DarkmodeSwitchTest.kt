/*
 * Checks the dark-mode choice two ways. Through the UI, it opens the menu, picks each radio button
 * in the popup and checks the saved preference, AppCompat's default night mode and the status text
 * in the menu. Directly, it calls DarkmodeSwitch with the device's night qualifier flipped. The
 * helpers at the bottom find the menu and popup fragments and read the stored preference. Setup
 * clears AppCompat's activity registry before each test, and teardown stops the server and resets
 * the menu's tap delay.
 */
package com.tormerio.connect.connect.fragments.darkmode_switch

import android.content.Context
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.activities.MainConnectActivity
import com.tormerio.connect.connect.fragments.DarkmodeSwitchPopup
import com.tormerio.connect.connect.fragments.MenuFragment
import com.tormerio.connect.connect.fragments.MenuTest
import com.tormerio.connect.connect.global.DarkmodeStatus
import com.tormerio.connect.connect.global.DarkmodeSwitch
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J17: the dark-mode popup of the menu switches on / off / system, kept in preferences and applied. */
@RunWith(RobolectricTestRunner::class)
class DarkmodeSwitchTest {
    /**
     * Nullable because only the UI test starts a server; stopServer skips it otherwise.
     */
    private var server: StandInServer? = null
    /**
     * A getter, so the context is fetched for each use rather than once at construction.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ConnectApp>()

    @Before fun forgetEarlierActivities() {
        // Activities of earlier tests in this JVM are still registered with AppCompat, which would
        // recreate them on a new night mode; a fresh process has none.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null).let { (it as MutableCollection<*>).clear() }
    }

    @After fun stopServer() {
        server?.stop()
        // Resets the menu's static tap-delay flag so it does not carry into the next test in the
        // same JVM.
        MenuFragment.isTapDelay = false
    }

    @Test
    fun `the popup's choices are saved, applied and shown in the menu`() {
        server = SignedIn.startStandIns()
        val controller = SignedIn.mainScreen()
        MenuTest.openMenu(controller.get())
        // With nothing saved yet, the menu shows System.
        assertEquals("System", status(controller.get()))

        // Each triple pairs a radio button with the AppCompat mode it should set and the label the
        // menu should show.
        for ((button, mode, text) in listOf(
            Triple(R.id.darkmode_on, AppCompatDelegate.MODE_NIGHT_YES, "On"),
            Triple(R.id.darkmode_off, AppCompatDelegate.MODE_NIGHT_NO, "Off"),
            Triple(R.id.darkmode_system, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, "System"),
        )) {
            MenuTest.pauseBetweenTaps()
            SignedIn.tap(menu(controller.get()).requireView().findViewById(R.id.menu_darkmode_switch))
            // The popup shows asynchronously, so the tap waits for its dialog.
            SignedIn.waitUntil { popup(controller.get())?.dialog?.isShowing == true }
            // The popup is looked up again because recreating the screen replaces the earlier
            // fragment.
            SignedIn.tap(popup(controller.get())!!.dialog!!.findViewById<RadioButton>(button))
            assertEquals(text, saved())
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
            // A new night mode recreates the screen; the menu shows the choice.
            SignedIn.waitUntil(500) { false }
            MenuTest.openMenu(controller.get())
            assertEquals(text, status(controller.get()))
        }
        // Tears the activity down so it is not left running for later tests.
        controller.pause().stop().destroy()
    }

    @Test
    fun `dark mode states, system by default and following the device, on and off whatever the device`() {
        // Nothing saved means system.
        assertEquals(DarkmodeStatus.system, DarkmodeSwitch.getSavedDarkmodeStatus(app))
        // Under system, the result follows the device: night gives true.
        RuntimeEnvironment.setQualifiers("+night")
        assertTrue(DarkmodeSwitch.isDarkMode(app))
        // Off wins over a night device, and on wins over a day device.
        DarkmodeSwitch.saveDarkmodeStatus(app, DarkmodeStatus.off)
        assertFalse(DarkmodeSwitch.isDarkMode(app))
        RuntimeEnvironment.setQualifiers("+notnight")
        DarkmodeSwitch.saveDarkmodeStatus(app, DarkmodeStatus.on)
        assertTrue(DarkmodeSwitch.isDarkMode(app))
        DarkmodeSwitch.saveDarkmodeStatus(app, DarkmodeStatus.system)
        // Back to system on a day device gives false.
        assertFalse(DarkmodeSwitch.isDarkMode(app))
    }

    /**
     * Preference file and key are both "darkmode_status"; the stored enum name is turned back into
     * its label, and a missing entry gives null.
     */
    private fun saved() = app.getSharedPreferences("darkmode_status", Context.MODE_PRIVATE).getString("darkmode_status", null)
        ?.let { DarkmodeStatus.valueOf(it).value }

    /**
     * first throws if no MenuFragment is attached.
     */
    private fun menu(activity: MainConnectActivity) = activity.supportFragmentManager.fragments.first { it is MenuFragment } as MenuFragment
    /**
     * Null when the popup is not shown.
     */
    private fun popup(activity: MainConnectActivity) = activity.supportFragmentManager.findFragmentByTag("darkmode_switch") as DarkmodeSwitchPopup?
    private fun status(activity: MainConnectActivity) =
        menu(activity).requireView().findViewById<TextView>(R.id.menu_darkmode_switch_status).text.toString()
}
