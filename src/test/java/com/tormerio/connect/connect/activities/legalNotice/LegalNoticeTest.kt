/*
 * Opens both legal pages from the menu and checks each LegalNoticeActivity: its title, the URL its
 * WebView last loaded, and, for the libraries page, the text of the bundled asset. Robolectric
 * only records the intents the menu starts, so started pops the next one from the application's
 * shadow and open builds the activity from it. The two menu taps share the menu's tap delay, so
 * pauseBetweenTaps separates them and teardown clears MenuFragment.isTapDelay.
 */
package com.tormerio.connect.connect.activities.legalNotice

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.fragments.MenuFragment
import com.tormerio.connect.connect.fragments.MenuTest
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

/** J16: terms of use and third-party libraries from the menu, shown in LegalNoticeActivity. */
@RunWith(RobolectricTestRunner::class)
class LegalNoticeTest {
    private lateinit var server: StandInServer

    @Before fun startServer() { server = SignedIn.startStandIns() }
    @After fun stopServer() {
        server.stop()
        MenuFragment.isTapDelay = false
    }

    @Test
    fun `terms of use and third-party libraries open in the legal notice screen`() {
        val menu = MenuTest.openMenu(SignedIn.mainScreen().get())

        SignedIn.tap(menu.requireView().findViewById(R.id.menu_terms_of_use_button))
        val terms = open(started())
        assertEquals("Terms of use", terms.findViewById<TextView>(R.id.title_text).text.toString())
        // The terms page is loaded from a remote URL, while the libraries page below comes from
        // the app's assets.
        assertEquals("https://company.example/Legal/terms-of-use.html", shadowOf(webView(terms)).lastLoadedUrl)
        // Robolectric's WebView keeps no frame; its measure is the size its layout gives it.
        assertTrue("the page has a size", webView(terms).isShown && webView(terms).measuredHeight > 0)
        SignedIn.tap(terms.findViewById(R.id.close_button))
        // The close button finishes the activity.
        assertTrue(terms.isFinishing)

        MenuTest.pauseBetweenTaps()
        SignedIn.tap(menu.requireView().findViewById(R.id.menu_third_party_libraries_button))
        val libraries = open(started())
        assertEquals("Third-party libraries", libraries.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals("file:///android_asset/ThirdPartyLibraries.html", shadowOf(webView(libraries)).lastLoadedUrl)
        // Reads the asset file directly, so this check covers the file's content, not what the
        // WebView rendered.
        val page = libraries.assets.open("ThirdPartyLibraries.html").bufferedReader().readText()
        assertTrue(page.contains("Retrofit") && page.contains("Apache License 2.0"))
    }

    /**
     * Pops the intent, so each call returns a different started activity.
     */
    private fun started(): Intent {
        val app = ApplicationProvider.getApplicationContext<ConnectApp>()
        SignedIn.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    private fun open(intent: Intent): LegalNoticeActivity {
        // Fails at once if the menu started any other activity.
        assertEquals(LegalNoticeActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(LegalNoticeActivity::class.java, intent).setup().get()
        // The condition is never true, so this only waits out its limit of 300 and lets the page
        // load before the assertions.
        SignedIn.waitUntil(300) { false }
        return activity
    }

    private fun webView(activity: LegalNoticeActivity) = activity.findViewById<WebView>(R.id.static_web_viewer)
}
