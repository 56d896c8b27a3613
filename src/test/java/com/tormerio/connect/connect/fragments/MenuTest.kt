package com.tormerio.connect.connect.fragments

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.activities.MainConnectActivity
import com.tormerio.connect.connect.activities.map.RiskMapActivity
import com.tormerio.connect.connect.fragments.fragment_with_tabs.FragmentWithTabs
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J15: the menu tab shows the server's menu; a section entry opens its tabs, a tool its screen. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private lateinit var server: StandInServer

    @Before fun startServer() { server = SignedIn.startStandIns() }
    @After fun stopServer() {
        server.stop()
        MenuFragment.isTapDelay = false
    }

    @Test
    fun `the menu lists the server's sections and tools, and entries open their screens`() {
        val activity = SignedIn.mainScreen().get()
        val menu = openMenu(activity)
        val explore = rows(menu, R.id.exploreListView)
        assertEquals(listOf("Economics", "Country reports", "Forecasts", "Energy", "Oil and gas", "Country risk", "Risk briefs"),
            explore.map { it.findViewById<TextView>(R.id.title).text.toString() })
        val tools = rows(menu, R.id.toolsListView)
        assertEquals(listOf("Oil prices", "Country risk tool", "Risk map"),
            tools.map { it.findViewById<TextView>(R.id.title).text.toString() })

        // The risk map tool opens its activity.
        SignedIn.tap(tools[2])
        val app = ApplicationProvider.getApplicationContext<ConnectApp>()
        assertTrue(SignedIn.waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(RiskMapActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // A section with document and risk tabs opens as a page with those tabs.
        pauseBetweenTaps()
        SignedIn.tap(explore[1])
        assertTrue(SignedIn.waitUntil { activity.supportFragmentManager.fragments.any { it is FragmentWithTabs && it.isVisible && it.section.menuItemId == "Economics_CountryReports" } })
        val section = activity.supportFragmentManager.fragments.first { it is FragmentWithTabs && it.section.menuItemId == "Economics_CountryReports" }
        val tabs = section.requireView().findViewById<TabLayout>(R.id.tabs_main)
        assertEquals(listOf("Documents", "Risks"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    companion object {
        /** Taps the menu tab and answers the menu fragment once its lists are filled. */
        fun openMenu(activity: MainConnectActivity): MenuFragment {
            // The menu's one-tap-a-second flag is process-wide; a new app starts with it off (here an
            // earlier test's app may have left it on when its looper was reset).
            MenuFragment.isTapDelay = false
            SignedIn.tap(activity.findViewById(R.id.navigation_menu))
            val menu = activity.supportFragmentManager.fragments.first { it is MenuFragment } as MenuFragment
            SignedIn.waitUntil { menu.view?.findViewById<RecyclerView>(R.id.toolsListView)?.adapter?.itemCount ?: 0 > 0 }
            return menu
        }

        fun rows(menu: MenuFragment, listId: Int): List<View> {
            val list = menu.requireView().findViewById<RecyclerView>(listId)
            SignedIn.waitUntil { list.childCount == list.adapter!!.itemCount }
            return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        }

        /** The menu takes one tap a second: lets a second pass, on the app's clock and the real one. */
        fun pauseBetweenTaps() {
            Thread.sleep(1100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        }
    }
}
