/*
 * Opens the article "52011" once and taps its media and table cells in turn. For each, it checks
 * the activity the captured intent names and that the activity builds. The local tap helper waits
 * out the tap delay, finds the first cell of the type, waits until the target is shown, taps it
 * and returns the intent. The table viewer's web view client is driven with hand-made requests,
 * and clearing the static tableData checks that the table viewer closes. Finally, a pause and
 * resume of the article makes it fetch a signed Tableau url, which the next tap uses.
 */
package com.tormerio.connect.connect.activities.article

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.activities.imageViewer.ImageViewer
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J25: the image, video, table link, Tableau and Infogram cells open their viewers. */
@RunWith(RobolectricTestRunner::class)
class MediaAndTablesTest {
    private lateinit var server: StandInServer

    @Before fun start() { server = SignedIn.startStandIns(); SignedIn.signIn() }
    @After fun stop() = server.stop()

    @Test
    fun `media and table cells open the image viewer, video player, table viewer, Tableau and Infogram`() {
        val controller = OpenArticle.open("52011")
        val viewer = controller.get()
        // When [view] is null the whole cell is tapped, otherwise its child with that id. If
        // nothing started, the returned intent is null and the caller fails on first use.
        fun tap(type: CellType, view: Int? = null): Intent {
            OpenArticle.afterTapDelay()
            val cell = OpenArticle.cell(viewer, type)
            val target = if (view == null) cell else cell.findViewById<View>(view)
            SignedIn.waitUntil { target.isShown }
            SignedIn.tap(target)
            return shadowOf(viewer).nextStartedActivity
        }

        val image = tap(CellType.ArticleImage, R.id.article_document_image)
        assertEquals(ImageViewer::class.java.name, image.component!!.className)
        val images = Robolectric.buildActivity(ImageViewer::class.java, image).setup().get()
        // "1/1" means the image viewer got exactly one image, the one from the tapped cell.
        assertEquals("1/1", images.findViewById<TextView>(R.id.image_viewer_counter).text)

        val video = tap(CellType.ArticleVideo, R.id.article_video_play_btn)
        assertEquals(VideoPlayerActivity::class.java.name, video.component!!.className)
        Robolectric.buildActivity(VideoPlayerActivity::class.java, video).setup()
        assertTrue("the player did not load the video", SignedIn.waitUntil { server.receivedAt("/web/files/briefing.mp4").isNotEmpty() })

        val table = tap(CellType.ArticleTableLink, R.id.table_link_main_linear_layout)
        assertEquals(TableViewerActivity::class.java.name, table.component!!.className)
        val tables = Robolectric.buildActivity(TableViewerActivity::class.java, table).setup().get()
        assertEquals("Supply balance by region", tables.findViewById<TextView>(R.id.table_viewer_title).text)
        // A link out of the app loads in the table's web view, and an internal link after it still opens its article.
        val web = tables.findViewById<WebView>(R.id.table_viewer_webview_html)
        val client = shadowOf(web).webViewClient
        // A minimal main-frame GET request for [url] with a user gesture, enough to call
        // shouldOverrideUrlLoading.
        fun link(url: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // false means the web view loads the outside page itself. true for the document address
        // means the client took it over and started ArticleViewer, as the check after it confirms.
        assertFalse(client.shouldOverrideUrlLoading(web, link("https://www.example.org/")))
        assertTrue(client.shouldOverrideUrlLoading(web, link("https://connect.tormerio.com/Document/Show/RPS/OIL-1")))
        assertEquals(ArticleViewer::class.java.name, shadowOf(tables).nextStartedActivity.component!!.className)
        // An inline table hands its data over in a static field, empty after process death: the viewer then closes.
        TableViewerActivity.tableData = null
        // The intent carries no extras, so only the cleared static field matters, and after
        // create() the activity is finishing.
        assertTrue(Robolectric.buildActivity(TableViewerActivity::class.java, Intent(viewer, TableViewerActivity::class.java)).create().get().isFinishing)

        val infogram = tap(CellType.ArticleInfogram, R.id.infogram_layout)
        assertEquals(InfogramActivity::class.java.name, infogram.component!!.className)
        // The Infogram address reaches its activity through the "InfogramDataKey" extra.
        assertEquals("http://localhost:8089/web/infogram/brent-curve", infogram.getStringExtra("InfogramDataKey"))
        Robolectric.buildActivity(InfogramActivity::class.java, infogram).setup()

        // Tableau opens with the object's url; back in the article a signed url is fetched for the next tap.
        val tableau = tap(CellType.ArticleTableau, R.id.infogram_layout)
        assertEquals(TableauActivity::class.java.name, tableau.component!!.className)
        assertEquals("https://tableau.localhost/views/OilBalance/Dashboard?oil-balance-2024", tableau.getStringExtra("InfogramDataKey"))
        // Pausing and resuming the article is what triggers the GetTableauUrl request the wait
        // looks for.
        controller.pause().resume()
        assertTrue(SignedIn.waitUntil { server.receivedAt("/api/v40/DocumentSmartphone/GetTableauUrl").isNotEmpty() })
        // Lets the main looper handle the answer before the next tap reads the cell.
        OpenArticle.idle()
        val signed = tap(CellType.ArticleTableau, R.id.infogram_layout)
        // The second tap carries the signed url: unlike the first, it starts with the trusted path
        // and ends with the object's key after an ampersand.
        assertTrue(signed.getStringExtra("InfogramDataKey")!!.startsWith("https://tableau.localhost/trusted/"))
        assertTrue(signed.getStringExtra("InfogramDataKey")!!.endsWith("&oil-balance-2024"))
        Robolectric.buildActivity(TableauActivity::class.java, signed).setup()
    }
}
