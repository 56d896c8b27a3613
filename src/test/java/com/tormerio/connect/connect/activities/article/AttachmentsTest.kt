package com.tormerio.connect.connect.activities.article

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J24: attachments of an article download; a PDF opens in the viewer, which opens it in or shares it to other apps. */
@RunWith(RobolectricTestRunner::class)
class AttachmentsTest {
    private lateinit var server: StandInServer
    private val app = ApplicationProvider.getApplicationContext<ConnectApp>()

    @Before fun start() { server = SignedIn.startStandIns(); SignedIn.signIn() }
    @After fun stop() = server.stop()

    /** An app on the device that takes [action] for [type]. */
    private fun installApp(name: String, action: String, type: String) {
        // Each app gets its own package and Main activity named after [name], so the three calls
        // register three separate components. Each filter has the default category because
        // implicit activity intents carry it.
        val component = ComponentName("org.example.$name", "org.example.$name.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(action).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataType(type)
        })
    }

    /**
     * Asserts that [intent] is a chooser and returns the intent it wraps. The !! fails the test
     * when the chooser wraps nothing.
     */
    private fun chosen(intent: Intent): Intent {
        assertEquals(Intent.ACTION_CHOOSER, intent.action)
        return intent.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun `a PDF downloads into the viewer, which opens it in or shares it through the file provider, and an image opens in another app`() {
        installApp("reader", Intent.ACTION_VIEW, "application/pdf")
        installApp("mail", Intent.ACTION_SEND, "application/pdf")
        installApp("gallery", Intent.ACTION_VIEW, "image/png")
        val viewer = OpenArticle.open("52011").get()
        val header = OpenArticle.cellAt(viewer, 0).first
        // The attachments panel opens from the header's attachment icon.
        SignedIn.tap(header.findViewById(R.id.attachment_view))
        // Thirty frames of 16 ms each, 480 ms of main-looper time, let the panel open and lay out
        // its pages before they are counted.
        repeat(30) { OpenArticle.frame() }
        val pages = header.findViewById<ViewPager>(R.id.attachmentRecyclerView)
        // There are two attachments: the PDF on page 0 and the image on page 1.
        assertEquals(2, pages.adapter!!.count)

        SignedIn.tap(pages.getChildAt(0))
        val opened = shadowOf(viewer).nextStartedActivity
        assertEquals(AttachmentViewerActivity::class.java.name, opened.component!!.className)
        // The viewer is built from the captured intent, and the wait below watches its download
        // through the saved file's length.
        val pdfViewer = Robolectric.buildActivity(AttachmentViewerActivity::class.java, opened).setup().get()
        val saved = File(app.filesDir, "connect/Oil market outlook (PDF).pdf")
        assertTrue("the PDF was not downloaded", SignedIn.waitUntil { saved.length() > 0 })
        assertArrayEquals(File("stubs/server/data/files/oil-outlook.pdf").readBytes(), saved.readBytes())
        assertEquals(1, server.receivedAt("/api/v40/AttachmentsService/Download/RPS/att-52011").size)
        assertTrue(SignedIn.waitUntil { pdfViewer.findViewById<View>(R.id.pdf_viewer).visibility == View.VISIBLE })

        // The content uri for the saved file, with its spaces percent-encoded; both the open-in
        // and the share intents must carry it.
        val fileUri = Uri.parse("content://com.tormerio.connect.connect.fileprovider/files/connect/Oil%20market%20outlook%20(PDF).pdf")
        SignedIn.tap(pdfViewer.findViewById(R.id.menu_item_open_in))
        val openIn = chosen(shadowOf(pdfViewer).nextStartedActivity)
        assertEquals(Intent.ACTION_VIEW, openIn.action)
        assertEquals(fileUri, openIn.data)
        assertEquals("application/pdf", openIn.type)
        SignedIn.tap(pdfViewer.findViewById(R.id.menu_item_share))
        val share = chosen(shadowOf(pdfViewer).nextStartedActivity)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(fileUri, share.getParcelableExtra(Intent.EXTRA_STREAM))
        assertEquals("http://localhost:8089/web/Attachments/RPS/att-52011", share.getStringExtra(Intent.EXTRA_TEXT))

        // Waits out the tap delay left by the earlier taps; otherwise the tap on the second page
        // would be ignored.
        OpenArticle.afterTapDelay()
        // The user swipes to the next attachment.
        pages.setCurrentItem(1, false)
        // One frame lays out the newly selected page, so it has the size that tap() asserts.
        OpenArticle.frame()
        SignedIn.tap(pages.getChildAt(1))
        // The chooser starts only after more main-looper work, so the test waits for a started
        // activity instead of reading it at once.
        assertTrue(SignedIn.waitUntil { shadowOf(viewer).peekNextStartedActivity() != null })
        val image = chosen(shadowOf(viewer).nextStartedActivity)
        assertEquals(Intent.ACTION_VIEW, image.action)
        assertEquals("image/png", image.type)
        // The image is fetched from the server's files path and stored in the connect folder under
        // filesDir.
        assertTrue(server.receivedAt("/files/chart.png").isNotEmpty())
        assertTrue(File(app.filesDir, "connect/Brent balance chart.png").length() > 0)
    }
}
