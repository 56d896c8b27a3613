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
        OpenArticle.cells(viewer).first { it.second.cellType == CellType.ArticleAuthor }.first.findViewById<View>(R.id.article_author_link).performClick()
        val opened = shadowOf(viewer).nextStartedActivity
        assertEquals(AuthorViewerActivity::class.java.name, opened.component!!.className)

        val author = Robolectric.buildActivity(AuthorViewerActivity::class.java, opened).setup().get()
        val name = author.findViewById<TextView>(R.id.author_name)
        assertTrue(SignedIn.waitUntil { name.text == "Maria Kovacs" })
        assertEquals("Head of Oil Research", author.findViewById<TextView>(R.id.author_title).text)
        assertEquals("maria.kovacs@example.com", author.findViewById<TextView>(R.id.email).text)
        assertEquals("/api/v40/Analysts/GetAnalystDetails/AN-17", server.received.last { "Analysts" in it.path }.path)

        val research = author.findViewById<RecyclerView>(R.id.recycler_recent_research)
        research.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        research.layout(0, 0, 1080, 4000)
        assertEquals(2, research.adapter!!.itemCount)
        OpenArticle.afterTapDelay()
        research.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val article = shadowOf(author).nextStartedActivity
        assertEquals(ArticleViewer::class.java.name, article.component!!.className)
        assertEquals("52004", JsonHelper.fromJson<Document>(article.getStringExtra("Document")!!).sourceId)
        assertEquals("Gas storage ahead of winter", OpenArticle.cells(OpenArticle.show(article).get())
            .first().first.findViewById<TextView>(R.id.article_viewer_title_in_header).text)
    }
}
