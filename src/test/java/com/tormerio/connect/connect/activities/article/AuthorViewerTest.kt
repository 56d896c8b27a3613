/*
 * Opens the author page from the author cell of the article "52011" and checks its contents. The
 * captured intent goes to AuthorViewerActivity, which closes when its static authorData is empty.
 * Otherwise it shows the analyst's name, title and email loaded through GetAnalystDetails. Tapping
 * the second recent-research item must open ArticleViewer on the document serialised in its
 * "Document" extra, and that article's header title must match.
 */
package com.tormerio.connect.connect.activities.article

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.helpers.JsonHelper
import com.tormerio.connect.connect.models.document.Document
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

/** J23: the author cell opens the analyst's page with their details and recent research. */
@RunWith(RobolectricTestRunner::class)
class AuthorViewerTest {
    private lateinit var server: StandInServer

    @Before fun start() { server = SignedIn.startStandIns(); SignedIn.signIn() }
    @After fun stop() = server.stop()

    @Test
    fun `the author cell opens the analyst's details, and a recent research item opens its article`() {
        val viewer = OpenArticle.open("52011").get()
        SignedIn.tap(OpenArticle.cell(viewer, CellType.ArticleAuthor))
        val opened = shadowOf(viewer).nextStartedActivity
        assertEquals(AuthorViewerActivity::class.java.name, opened.component!!.className)

        // Restored after process death, the page has no author: it closes instead of crashing.
        val authorData = AuthorViewerActivity.authorData
        AuthorViewerActivity.authorData = null
        // create() is enough here: with the data missing, the activity is already finishing when
        // create returns.
        assertTrue(Robolectric.buildActivity(AuthorViewerActivity::class.java, opened).create().get().isFinishing)
        AuthorViewerActivity.authorData = authorData

        val author = Robolectric.buildActivity(AuthorViewerActivity::class.java, opened).setup().get()
        val name = author.findViewById<TextView>(R.id.author_name)
        assertTrue(SignedIn.waitUntil { name.text == "Maria Kovacs" })
        assertEquals("Head of Oil Research", author.findViewById<TextView>(R.id.author_title).text)
        assertEquals("maria.kovacs@example.com", author.findViewById<TextView>(R.id.email).text)
        // The last recorded request with "Analysts" in its path must be the details request for
        // this article's analyst.
        assertEquals("/api/v40/Analysts/GetAnalystDetails/AN-17", server.received.last { "Analysts" in it.path }.path)

        val research = author.findViewById<RecyclerView>(R.id.recycler_recent_research)
        assertEquals(2, research.adapter!!.itemCount)
        OpenArticle.afterTapDelay()
        // Position 1 is the second of the two items. The tap delay waited out above lets this tap
        // through after the tap on the author cell.
        SignedIn.tap(research.findViewHolderForAdapterPosition(1)!!.itemView)
        val article = shadowOf(author).nextStartedActivity
        assertEquals(ArticleViewer::class.java.name, article.component!!.className)
        // The "Document" extra is JSON. Reading it back with JsonHelper gives the source id of the
        // item that was tapped.
        assertEquals("52004", JsonHelper.fromJson<Document>(article.getStringExtra("Document")!!).sourceId)
        assertEquals("Gas storage ahead of winter", OpenArticle.cellAt(OpenArticle.show(article).get(), 0)
            .first.findViewById<TextView>(R.id.article_viewer_title_in_header).text)
    }
}
