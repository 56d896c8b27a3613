package com.tormerio.connect.connect.activities.login

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J1: the app starts as Android starts it: ConnectApp from the manifest, then the launcher. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun `the launcher is LoginActivity and it shows the sign-in form`() {
        val app = ApplicationProvider.getApplicationContext<ConnectApp>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()

        // The sign-in type is not known before the user name: the password waits until then.
        assertEquals(View.VISIBLE, activity.findViewById<EditText>(R.id.username_edit_text).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<EditText>(R.id.password_edit_text).visibility)
        assertEquals(activity.getString(R.string.Continue), activity.findViewById<Button>(R.id.login_action).text)
    }
}
