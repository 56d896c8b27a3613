/*
 * Drives sending a copy of an article end to end against a StandInServer. It opens article 52011,
 * taps share and rebuilds the LegalNoticeActivity from the intent that was started. It then
 * submits three addresses: one the form rejects without a request, one the server refuses, and one
 * that is sent and closes the form. Setup starts the server before signing in, and teardown stops
 * it after each test.
 */
package com.tormerio.connect.connect.fragments.article_viewer

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.activities.article.OpenArticle
import com.tormerio.connect.connect.activities.legalNotice.LegalNoticeActivity
import com.tormerio.connect.stubs.ReadingService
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

/** J22: share -> send a copy of the open article by e-mail; a refusal from the server shows. */
@RunWith(RobolectricTestRunner::class)
class SendACopyTest {
    /**
     * Assigned in start before any test runs; each test gets its own server.
     */
    private lateinit var server: StandInServer

    @Before fun start() { server = SignedIn.startStandIns(); SignedIn.signIn() }
    @After fun stop() = server.stop()

    @Test
    fun `an invalid address is refused by the form, one the server refuses shows the error, a valid one is sent and the form closes`() {
        // open returns an activity controller; get gives the viewer activity.
        val viewer = OpenArticle.open("52011").get()
        // The share action takes the title that the toolbar shows once the header scrolls away.
        OpenArticle.list(viewer)!!.scrollBy(0, 900)
        OpenArticle.frame()
        SignedIn.tap(viewer.findViewById(R.id.menu_item_share))
        val app = ApplicationProvider.getApplicationContext<ConnectApp>()
        // The share tap is expected to start exactly this intent, read from the application's
        // shadow.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LegalNoticeActivity::class.java.name, started.component!!.className)

        // Built from the started intent so the form receives the same extras the share action put
        // in.
        val form = Robolectric.buildActivity(LegalNoticeActivity::class.java, started).setup().get()
        val email = form.findViewById<EditText>(R.id.email_input)
        val send = form.findViewById<View>(R.id.send_a_copy_button)
        val error = form.findViewById<TextView>(R.id.send_a_copy_error_message)
        // An address with no dot in its domain, which the form itself refuses.
        email.setText("ana.lyst@example")
        SignedIn.tap(send)
        // A condition that is never true, so this just lets 1500 ms pass for any request to go
        // out.
        SignedIn.waitUntil(1500) { false }
        assertTrue(email.isEnabled)
        // No call reached the send-a-copy endpoint, so the refusal came from the form alone.
        assertTrue(server.receivedAt("/api/v40/DocumentSmartphone/SendACopy").isEmpty())

        // The server refuses an address with a space; the form says so and can be sent again.
        OpenArticle.afterTapDelay()
        email.setText("'ana lyst'@example.com")
        SignedIn.tap(send)
        assertTrue("the refusal did not show", SignedIn.waitUntil { error.isShown && email.isEnabled })
        assertEquals(form.getString(R.string.send_a_copy_error_message), error.text)

        OpenArticle.afterTapDelay()
        email.setText("ana.lyst@example.com")
        SignedIn.tap(send)
        assertTrue("the form did not close", SignedIn.waitUntil { form.isFinishing })
        // single fails unless the server recorded exactly one copy, so the refused attempts must
        // not have been stored.
        val sent = server.service<ReadingService>()!!.sentCopies.single()
        assertEquals("ana.lyst@example.com", sent.email)
        assertEquals("Oil market outlook: OPEC+ holds the line", sent.title)
        // The link sent carries the document id and its source as query parameters.
        assertEquals("http://localhost:8089/web/SharingRoutine/OpenDocument?docid=52011&source=RPS", sent.link)
    }
}
