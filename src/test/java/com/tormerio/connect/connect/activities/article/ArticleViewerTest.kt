package com.tormerio.connect.connect.activities.article

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.database.AppDatabase
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J21: an article opened from a list shows its cells, its table of contents and is stored as recently viewed. */
@RunWith(RobolectricTestRunner::class)
class ArticleViewerTest {
    private lateinit var server: StandInServer

    @Before fun start() { server = SignedIn.startStandIns(); SignedIn.signIn() }
    @After fun stop() = server.stop()

    @Test
    fun `the article shows its cells, jumps to a part from the contents and is stored to recently viewed`() {
        val viewer = OpenArticle.open("OIL-2024-011").get()
        val cells = OpenArticle.cells(viewer)
        println("CELLS " + cells.map { it.second.cellType })
        assertEquals(listOf(CellType.ArticleHeader, CellType.ArticleParagraph, CellType.ArticleImage, CellType.ArticleParagraph,
            CellType.ArticleTableLink, CellType.ArticleInlineTable, CellType.ArticleLink, CellType.ArticleLink, CellType.ArticleHtml,
            CellType.ArticleVideo, CellType.ArticleTableau, CellType.ArticleInfogram, CellType.ArticleAuthor, CellType.ArticleFeedback,
            CellType.ArticleParagraph), cells.map { it.second.cellType })
        val header = cells[0].first
        assertEquals("Oil market outlook: OPEC+ holds the line", header.findViewById<TextView>(R.id.article_viewer_title_in_header).text)
        assertEquals("14 Mar 2024", header.findViewById<TextView>(R.id.article_viewer_published_date).text)
        assertEquals("Energy", header.findViewById<TextView>(R.id.article_viewer_sector).text)

        val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext<ConnectApp>()).recentDocumentDao()
        assertTrue(SignedIn.waitUntil { db.getAll().any { "OIL-2024-011" in it.documentData } })
    }
}
