/*
 * Signs in, stores a filter under HOME, taps the menu's log out button, and then checks what
 * logout cleared: the app's accounts, the default cookie store and the saved filters. It then
 * builds LoginActivity from the intent the main screen started. It checks that this sign-in screen
 * sends no sign-in request of its own and shows an empty password field. The server is started
 * before each test and stopped after it.
 */
package com.tormerio.connect.connect.activities.login

import android.accounts.AccountManager
import androidx.test.core.app.ApplicationProvider
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.fragments.MenuTest
import com.tormerio.connect.connect.interactors.FiltersInteractor
import com.tormerio.connect.connect.models.document.Filter
import com.tormerio.connect.stubs.StandInServer
import java.net.CookieHandler
import java.net.CookieManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J5: log out from the menu. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = SignedIn.startStandIns()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun `log out clears credentials, cookies and filters and returns to the sign-in screen`() {
        val main = SignedIn.mainScreen().get()
        // Saved before logout, so the null load afterwards shows that logout removed it.
        FiltersInteractor.saveFilters(listOf(Filter(filter = "energy", isSelected = true)), "HOME")
        SignedIn.tap(MenuTest.openMenu(main).requireView().findViewById(R.id.menu_logout_button))
        SignedIn.waitUntil { shadowOf(main).peekNextStartedActivity() != null }

        val back = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, back.component!!.className)
        // The returned intent carries Logout=true, and the sign-in screen below is built from this
        // same intent.
        assertTrue(back.getBooleanExtra("Logout", false))
        assertTrue(main.isFinishing)
        val app = ApplicationProvider.getApplicationContext<ConnectApp>()
        // The account type checked here is the app's package name.
        assertEquals(0, AccountManager.get(app).getAccountsByType(app.packageName).size)
        // The default CookieHandler is cast to CookieManager; a handler of another type would
        // throw ClassCastException.
        assertTrue((CookieHandler.getDefault() as CookieManager).cookieStore.cookies.isEmpty())
        assertNull(FiltersInteractor.loadFilters("HOME"))

        // The sign-in screen shows its form and signs nobody in by itself.
        val signIns = server.receivedAt("/api/v40/Authorization").size
        val login = Robolectric.buildActivity(LoginActivity::class.java, back).setup().get()
        SignedIn.waitUntil(500) { false }
        assertEquals(signIns, server.receivedAt("/api/v40/Authorization").size)
        assertEquals("", login.findViewById<android.widget.EditText>(R.id.password_edit_text).text.toString())
    }
}
