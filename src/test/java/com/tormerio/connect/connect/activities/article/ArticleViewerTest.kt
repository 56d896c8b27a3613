package com.tormerio.connect.connect.activities.article

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.providers.DocumentListProviders.RecentlyViewedProvider
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.stubs.Answer
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J21: an article opened from a list shows its cells, is saved to and removed from My Saved, jumps to a part from its contents and is stored as recently viewed. */
@RunWith(RobolectricTestRunner::class)
class ArticleViewerTest {
    private lateinit var server: StandInServer

    @Before fun start() { server = SignedIn.startStandIns(); SignedIn.signIn() }
    @After fun stop() = server.stop()

    /**
     * Searches the view tree depth first and returns the first TextView whose text equals [text]
     * exactly, or null if none does. Hidden views are searched as well. A view that is neither a
     * TextView nor a ViewGroup ends its branch.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun `the article shows its cells, toggles My Saved, jumps to a part from the contents and is stored to recently viewed`() {
        val viewer = OpenArticle.open("52011").get()
        // OpenArticle.types scrolls to every adapter position, so this compares the full order of
        // cells, not only the ones on screen.
        assertEquals(listOf(CellType.ArticleHeader, CellType.ArticleParagraph, CellType.ArticleImage, CellType.ArticleParagraph,
            CellType.ArticleTableLink, CellType.ArticleInlineTable, CellType.ArticleLink, CellType.ArticleLink, CellType.ArticleHtml,
            CellType.ArticleVideo, CellType.ArticleTableau, CellType.ArticleInfogram, CellType.ArticleAuthor, CellType.ArticleFeedback,
            CellType.ArticleParagraph), OpenArticle.types(viewer))
        val header = OpenArticle.cell(viewer, CellType.ArticleHeader)
        assertEquals("Oil market outlook: OPEC+ holds the line", header.findViewById<TextView>(R.id.article_viewer_title_in_header).text)
        assertEquals("14 Mar 2024", header.findViewById<TextView>(R.id.article_viewer_published_date).text)
        assertEquals("Energy", header.findViewById<TextView>(R.id.article_viewer_sector).text)
        // The HTML cell's content arrives: its loading indicator goes and the web view shows.
        val html = OpenArticle.cell(viewer, CellType.ArticleHtml)
        assertTrue(SignedIn.waitUntil { html.findViewById<View>(R.id.htmlview_loading_indicator).visibility == View.GONE })
        assertEquals(View.VISIBLE, html.findViewById<View>(R.id.webview_html).visibility)

        // J11: the header's My Saved toggle adds the article and removes it again.
        val save = header.findViewById<View>(R.id.article_viewer_bookmark_my_connect)
        SignedIn.tap(save)
        // Waits until the server has recorded AddItem before checking the checkmark. The later
        // single() fails if the tap sent the request more than once.
        assertTrue(SignedIn.waitUntil { server.receivedAt("/api/v40/MyConnect/AddItem").isNotEmpty() })
        val saved = header.findViewById<View>(R.id.my_connect_checkmark)
        assertTrue(SignedIn.waitUntil { saved.visibility == View.VISIBLE })
        val added = server.receivedAt("/api/v40/MyConnect/AddItem").single().body
        // The body has to name the article's source id. The body is also the assertion message, so
        // a failure prints what was sent.
        assertTrue(added, added.contains("52011"))
        // A tap before the answer is ignored: the answer comes first.
        SignedIn.waitUntil(1000) { false }
        // A second tap on the same toggle undoes the save: it sends RemoveItem, and the checkmark
        // goes away again.
        SignedIn.tap(save)
        assertTrue(SignedIn.waitUntil { server.receivedAt("/api/v40/MyConnect/RemoveItem").isNotEmpty() })
        assertTrue(SignedIn.waitUntil { saved.visibility == View.GONE })

        // The table of contents opens its branch and jumps to a part of the article.
        SignedIn.tap(header.findViewById(R.id.article_viewer_toc_icon))
        // The dialog fragment is found by its tag. requireView throws if the fragment has no view
        // yet, which fails the test before any tap.
        val contents = viewer.supportFragmentManager.findFragmentByTag("tableOfContentsDialog")!!.requireView()
        // The arrow is reached through the parent of the title's text. Tapping it expands that
        // branch, so "Demand outlook" becomes a row that can be tapped.
        SignedIn.tap((findText(contents, "Oil market outlook")!!.parent as View).findViewById(R.id.table_of_contents_arrow))
        SignedIn.tap(findText(contents, "Demand outlook")!!)
        // The jump shows up at the server as a GetDocumentContainer request whose body names the
        // part.
        assertTrue(SignedIn.waitUntil { server.receivedAt("/api/v40/DocumentSmartphone/GetDocumentContainer").any { "outlook-demand" in it.body } })
        // Each round runs a frame so the list lays out after the jump. The part counts as shown
        // once the header title of adapter position 0 reads "Demand outlook".
        assertTrue(SignedIn.waitUntil {
            OpenArticle.frame(); OpenArticle.list(viewer)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.article_viewer_title_in_header)?.text == "Demand outlook"
        })

        // blockingFirst takes the first list that RecentlyViewedProvider emits. The wait repeats
        // until an entry with the article's source id appears in it.
        assertTrue(SignedIn.waitUntil { RecentlyViewedProvider().getRecentlyViewed().blockingFirst().any { it.sourceId == "52011" } })
    }

    @Test
    fun `the viewer made again, as a change of dark mode does, stays open`() {
        // recreate() builds the activity again, as a configuration change does, and the new
        // instance must not be finishing.
        assertFalse(OpenArticle.open("52011").recreate().get().isFinishing)
    }

    @Test
    fun `an image that fails to load keeps its caption beside a retry button, and a retry loads it`() {
        val images = "/api/v40//ImageService/GetImage"
        // Keeps the current handler for the image route so it can be put back, then replaces it
        // with one that answers 503, so the image cell's load fails.
        val serve = server.routeOf("POST", images)!!
        server.route("POST", images) { Answer.status(503) }
        val viewer = OpenArticle.open("52011").get()
        val cell = OpenArticle.cell(viewer, CellType.ArticleImage)
        val retry = cell.findViewById<View>(R.id.article_document_image_retry)
        assertTrue(SignedIn.waitUntil { retry.isShown })
        // The failed cell keeps the list's width, so its caption reads whole.
        val caption = cell.findViewById<TextView>(R.id.article_image_description)
        assertEquals("Brent balance 2024", caption.text)
        assertEquals(cell.findViewById<View>(R.id.article_document_image_card).width, caption.width)

        // Putting the saved handler back lets the request sent by the retry succeed.
        server.route("POST", images, serve)
        SignedIn.tap(retry)
        // Picasso hands the loaded image over after a short delay on the main looper.
        assertTrue(SignedIn.waitUntil { OpenArticle.frame(); !retry.isShown && cell.findViewById<ImageView>(R.id.article_document_image).drawable != null })
    }
}
