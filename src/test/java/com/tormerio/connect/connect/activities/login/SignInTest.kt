/*
 * Covers Basic sign-in through SignedIn.enterCredentials: the right password, a start with stored
 * credentials, a wrong password, and empty fields. Each test runs against a fresh StandInServer
 * and checks both the screen (started activity, error text, shake animations) and the requests
 * received on the Authorization path. signIn takes the condition to wait for from the caller,
 * because success ends in a started activity and failure ends in a visible error text. The
 * stored-credentials test relies on the account saved by its own first sign-in.
 */
package com.tormerio.connect.connect.activities.login

import android.accounts.AccountManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.activities.MainConnectActivity
import com.tormerio.connect.connect.fragments.SectorFragment
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J2: sign in with user name and password (Basic) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = SignedIn.startStandIns()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** A user name without "@" is a Basic sign-in: "Continue" shows the password field, then the sign-in. */
    private fun signIn(username: String, password: String, done: (LoginActivity) -> Boolean): LoginActivity {
        val activity = SignedIn.enterCredentials(username, password)
        assertEquals(View.VISIBLE, activity.findViewById<EditText>(R.id.password_edit_text).visibility)
        // The wait's result is not checked here; each caller asserts its own end state afterwards.
        waitUntil { done(activity) }
        return activity
    }

    /**
     * Gives every wait in this class a limit of 5000.
     */
    private fun waitUntil(condition: () -> Boolean) {
        SignedIn.waitUntil(5000, condition)
    }

    @Test
    fun `the right password stores the credentials and opens the main screen`() {
        val activity = signIn("analyst", "Analyst-2024") { shadowOf(it).peekNextStartedActivity() != null }

        val started = shadowOf(activity).nextStartedActivity
        assertNotNull(started)
        assertEquals(MainConnectActivity::class.java.name, started.component!!.className)
        // At least one sign-in request must carry a Basic header.
        assertTrue(server.receivedAt("/api/v40/Authorization").any { it.header("Authorization")?.startsWith("Basic ") == true })

        val app = ApplicationProvider.getApplicationContext<ConnectApp>()
        val accounts = AccountManager.get(app).getAccountsByType("com.tormerio.connect.connect")
        // Exactly one account, named after the user name typed.
        assertEquals(listOf("analyst"), accounts.map { it.name })
        // The account keeps the password encrypted, never in plain text.
        assertNotEquals("Analyst-2024", AccountManager.get(app).getPassword(accounts[0]))
        // The flag's default is false, so this fails if sign-in did not store the key as true.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("PitchbookEntitled", false))

        // Built from the started intent, as the system would build it.
        val main = Robolectric.buildActivity(MainConnectActivity::class.java, started).setup().get()
        // The main screen opens on the home tab: the default sector's list.
        assertTrue(main.supportFragmentManager.fragments.any { it is SectorFragment && it.isVisible })
    }

    @Test
    fun `stored credentials sign in by themselves at the next start (J4)`() {
        val first = signIn("analyst", "Analyst-2024") { shadowOf(it).peekNextStartedActivity() != null }
        // Popped so that the wait on the second LoginActivity does not match the first start.
        shadowOf(first).nextStartedActivity
        // Taken before the second start; a higher count afterwards shows that the stored
        // credentials were sent again.
        val signInsBefore = server.receivedAt("/api/v40/Authorization").size

        val app = ApplicationProvider.getApplicationContext<ConnectApp>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Uses the launcher's intent, with nothing typed, so only stored credentials can sign in.
        val next = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        waitUntil { shadowOf(next).peekNextStartedActivity() != null }

        assertEquals(MainConnectActivity::class.java.name, shadowOf(next).nextStartedActivity.component!!.className)
        assertTrue(server.receivedAt("/api/v40/Authorization").size > signInsBefore)
    }

    @Test
    fun `a wrong password shows the error message and shakes the form`() {
        val activity = signIn("analyst", "wrong") {
            it.findViewById<TextView>(R.id.login_error_text_view).visibility == View.VISIBLE
        }

        val error = activity.findViewById<TextView>(R.id.login_error_text_view)
        assertEquals(View.VISIBLE, error.visibility)
        // The error text must be the unauthorizedError string.
        assertEquals(activity.getString(R.string.unauthorizedError), error.text.toString())
        // The first failures tease the show-password button with the shake animation.
        assertEquals(1, shadowOf(activity.findViewById<View>(R.id.show_password_button)).animations.size)
        // Null means that no activity was started.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun `an empty field shakes and sends nothing`() {
        val app = ApplicationProvider.getApplicationContext<ConnectApp>()
        val activity = Robolectric.buildActivity(LoginActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val button = activity.findViewById<Button>(R.id.login_action)
        val username = activity.findViewById<EditText>(R.id.username_edit_text)

        // With both fields empty, the click shakes only the user name field.
        button.performClick()
        waitUntil { shadowOf(username).animations.isNotEmpty() }
        assertEquals(1, shadowOf(username).animations.size)

        username.setText("analyst")
        button.performClick()
        // The button text changing to log_in marks that the password step is showing.
        waitUntil { button.text == activity.getString(R.string.log_in) }
        val password = activity.findViewById<EditText>(R.id.password_edit_text)
        button.performClick()
        waitUntil { shadowOf(password).animations.isNotEmpty() }
        assertEquals(1, shadowOf(password).animations.size)
        // None of the three clicks reached the server.
        assertTrue(server.receivedAt("/api/v40/Authorization").isEmpty())
    }
}
