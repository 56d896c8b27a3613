package com.tormerio.connect.connect

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.tormerio.connect.connect.activities.MainConnectActivity
import com.tormerio.connect.connect.activities.login.LoginActivity
import com.tormerio.connect.connect.fragments.ClickDelayManagingViewModel
import com.tormerio.connect.connect.fragments.MenuFragment
import com.tormerio.connect.stubs.StandInServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Test helpers: the stand-in server with a device that is online and has a key store, and a user
 * signed in the way the app does it (LoginActivity from the launcher, user name, Continue, password).
 */
object SignedIn {

    /** Starts the stand-in server and makes the device ready; stop the server in @After. */
    fun startStandIns(): StandInServer {
        // Robolectric keeps the app's static state from earlier tests; a new process starts without it.
        ConnectApp.shouldForceUpdate.value = false
        ClickDelayManagingViewModel.isTapDelay = false
        MenuFragment.isTapDelay = false
        // FileProvider keeps the roots of the first test's data folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val server = StandInServer().start()
        // The device keeps the password key in the AndroidKeyStore, which Robolectric lacks.
        AndroidKeyStoreStandIn.install()
        // The device is online: the app asks the active network for internet access.
        val connectivity = ApplicationProvider.getApplicationContext<ConnectApp>()
            .getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        return server
    }

    /** Runs the main looper until [condition] holds or [millis] pass; answers whether it held. */
    fun waitUntil(millis: Long = 5000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    /** Starts LoginActivity from the launcher, enters [username], Continue, then [password], and taps to sign in. */
    fun enterCredentials(username: String, password: String): LoginActivity {
        val app = ApplicationProvider.getApplicationContext<ConnectApp>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val login = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        val button = login.findViewById<Button>(R.id.login_action)
        login.findViewById<EditText>(R.id.username_edit_text).setText(username)
        tap(button)
        waitUntil { button.text == login.getString(R.string.log_in) }
        login.findViewById<EditText>(R.id.password_edit_text).setText(password)
        tap(button)
        return login
    }

    /** Signs in from the launcher with a Basic sign-in and answers the intent that opens the main screen. */
    fun signIn(username: String = "analyst", password: String = "Analyst-2024"): Intent {
        val login = enterCredentials(username, password)
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        val started = shadowOf(login).nextStartedActivity
        assertNotNull("sign-in did not open the main screen", started)
        return started
    }

    /** Signs in and shows the main screen (MainConnectActivity, on its home tab). */
    fun mainScreen(username: String = "analyst", password: String = "Analyst-2024"): ActivityController<MainConnectActivity> {
        val controller = Robolectric.buildActivity(MainConnectActivity::class.java, signIn(username, password)).setup()
        waitUntil(1000) { false }
        return controller
    }

    /**
     * Taps [view] as a user does: scrolled into its window if a scrolling parent holds it there, it
     * must be shown with a size inside the window, and the touch at its centre goes to whatever is
     * drawn on top at that point.
     */
    fun tap(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.toString())
        assertTrue("$name is not shown with a size", view.isShown && view.width > 0 && view.height > 0)
        val root = view.rootView
        val seen = Rect()
        assertTrue("$name is outside its window", view.getGlobalVisibleRect(seen) &&
            Rect(0, 0, root.width, root.height).contains(seen.centerX(), seen.centerY()))
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, seen.exactCenterX(), seen.exactCenterY(), 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
