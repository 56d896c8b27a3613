/*
 * Checks the rules under the article viewer directly, without opening an article: which link-like
 * cells group together, how attachment files get their names, MIME types and viewer, how old
 * downloads are pruned, and how links are classified and opened. Each test builds its own inputs
 * and asserts on the returned values. The pruning test writes real files into the app's directory.
 * The link test registers a browser so that started VIEW intents can be read back. All tests share
 * only the application context field.
 */
package com.tormerio.connect.connect.fragments.article_viewer

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.extensions.getAttachmentImageName
import com.tormerio.connect.connect.extensions.getGroupType
import com.tormerio.connect.connect.extensions.isHtml
import com.tormerio.connect.connect.extensions.isSupported
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.GroupCellType
import com.tormerio.connect.connect.helpers.EmailAlertHelper
import com.tormerio.connect.connect.helpers.EmailAlertType
import com.tormerio.connect.connect.helpers.LinkHelper
import com.tormerio.connect.connect.helpers.LinkManager
import com.tormerio.connect.connect.helpers.openIn.ConnectFilesDirectory
import com.tormerio.connect.connect.helpers.openIn.Extension
import com.tormerio.connect.connect.helpers.openIn.OpenInHelper
import com.tormerio.connect.connect.models.document.Attachment
import com.tormerio.connect.connect.models.document.DocumentLink
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import com.tormerio.connect.connect.providers.DocumentContainerProvider
import com.tormerio.connect.connect.usage.events.OpenDocumentEvent
import com.tormerio.connect.connect.usage.events.OpenGooglePlayEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy

/** The rules the article viewer rests on: cell grouping, attachment files and types, link classification. */
@RunWith(RobolectricTestRunner::class)
class ArticleRulesTest {
    /**
     * Application context typed as ConnectApp; it is the context for OpenInHelper and for the
     * download directory calls.
     */
    private val app = ApplicationProvider.getApplicationContext<ConnectApp>()

    /**
     * Builds an anonymous CellViewModel that only overrides cellType, so getGroupType sees nothing
     * but the type.
     */
    private fun cell(type: CellType) = object : CellViewModel() { override var cellType = type }

    @Test
    fun `links, table links and infograms next to each other form a group, other cells and the ends break it`() {
        // The provider needs an ApiFetcher; a dynamic Proxy implements it with a handler that
        // returns null for every call, so no network client is built for a pure grouping check.
        val provider = DocumentContainerProvider(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiFetcher::class.java)) { _, _, _ -> null } as ApiFetcher)
        // Only these three types may join a group; every other type breaks a run.
        val groupable = arrayListOf(CellType.ArticleTableLink, CellType.ArticleLink, CellType.ArticleInfogram)
        // Traced: 0 to 2 are a run of three, so First, Inside, Last; 3 is a paragraph, None; 4 is
        // a lone link between a paragraph and a tableau, so None, since one cell makes no group; 5
        // is None; 6 and 7 end the list as a run of two, First then Last.
        val cells = listOf(CellType.ArticleLink, CellType.ArticleTableLink, CellType.ArticleInfogram, CellType.ArticleParagraph,
            CellType.ArticleLink, CellType.ArticleTableau, CellType.ArticleLink, CellType.ArticleLink).map(::cell)
        assertEquals(listOf(GroupCellType.FirstInGroup, GroupCellType.InsideGroup, GroupCellType.LastInGroup, GroupCellType.None,
            GroupCellType.None, GroupCellType.None, GroupCellType.FirstInGroup, GroupCellType.LastInGroup),
            cells.indices.map { provider.getGroupType(cells, it, groupable) })
    }

    @Test
    fun `attachment files get their names, MIME types and viewer by extension`() {
        // The lookup ignores case ("PDF" maps like "pdf"). csv maps to the Excel type, mp4 to a
        // video wildcard, and an unknown extension gives null.
        assertEquals("application/pdf", Extension.getMimeTypeForExtensionAdditional("PDF"))
        assertEquals("video/*", Extension.getMimeTypeForExtensionAdditional("mp4"))
        assertEquals("image/jpeg", Extension.getMimeTypeForExtensionAdditional("jpeg"))
        assertEquals("application/vnd.ms-excel", Extension.getMimeTypeForExtensionAdditional("csv"))
        assertNull(Extension.getMimeTypeForExtensionAdditional("exe"))

        // Wraps an attachment, or null, with a weak reference to the app and the article viewer
        // screen type.
        fun helper(a: Attachment?) = OpenInHelper(a, WeakReference(app), OpenGooglePlayEvent.ScreenType.ArticleViewer)
        // The slash is dropped from the title and the extension appended: "Q3/Report" plus "pdf"
        // gives "Q3Report.pdf".
        assertEquals("Q3Report.pdf", helper(Attachment(title = "Q3/Report", id = "A1", fileExtension = "pdf")).fileName())
        // A blank title falls back to the id, "A1" plus "xlsx".
        assertEquals("A1.xlsx", helper(Attachment(title = " ", id = "A1", fileExtension = "xlsx")).fileName())
        // A title that already ends in the extension is not given it twice.
        assertEquals("report.pdf", helper(Attachment(title = "report.pdf", fileExtension = "pdf")).fileName())
        // With no attachment the name is "temp.tmp".
        assertEquals("temp.tmp", helper(null).fileName())
        // A plain PDF opens in the app's own viewer; open-in takes the rest (and DRM PDFs).
        assertFalse(helper(Attachment(title = "a", fileExtension = "PDF")).openIn())
        // Both of these calls are expected to return true from openIn, one for a non-PDF type and
        // one for a PDF flagged as DRM.
        assertTrue(helper(Attachment(title = "b", fileExtension = "xlsx", url = "http://localhost:1/none.xlsx")).openIn())
        assertTrue(helper(Attachment(title = "c", fileExtension = "pdf", isDrm = true, url = "http://localhost:1/none.pdf")).openIn())

        // Support is decided by extension, so WMV fails and mp4 passes. isSupported can be called
        // on null and gives false.
        assertFalse(Attachment(fileExtension = "WMV").isSupported())
        assertTrue(Attachment(fileExtension = "mp4").isSupported())
        assertFalse(null.isSupported())
        assertTrue(Attachment(fileExtension = "html").isHtml())
        // The image name joins the type with a DRM suffix when isDrm is set.
        assertEquals("attachment_pdf_drm", Attachment(type = "pdf", isDrm = true).getAttachmentImageName())
    }

    @Test
    fun `pruning the downloads deletes files older than ten days and keeps a day-old one`() {
        // getConnectDirectory returns a path string; mkdirs makes sure the files below can be
        // written.
        val dir = File(ConnectFilesDirectory.getConnectDirectory(app)).apply { mkdirs() }
        // One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        // Twenty-one files dated eleven days back, one day past the ten-day limit, so every one of
        // them should go.
        val old = (1..21).map { File(dir, "old$it.pdf").apply { writeText("x"); setLastModified(System.currentTimeMillis() - 11 * day) } }
        // One day old, well inside the limit, so it must survive.
        val recent = File(dir, "recent.pdf").apply { writeText("x"); setLastModified(System.currentTimeMillis() - day) }

        // The checks right after this call show the pruning has finished by the time
        // checkConnectDirectory returns true.
        assertTrue(ConnectFilesDirectory.checkConnectDirectory(app))
        assertTrue(old.none { it.exists() })
        assertTrue(recent.exists())
    }

    @Test
    fun `document show links are internal, others go out, relative outside links go to the web site`() {
        // A full URL with a /Document/Show/ path counts as internal even with a query. A bare path
        // and null do not.
        assertTrue(LinkHelper.isInternalUrl("https://connect.tormerio.com/Document/Show/RPS/OIL-1?part=2"))
        assertFalse(LinkHelper.isInternalUrl("/Document/Show/RPS"))
        assertFalse(LinkHelper.isInternalUrl(null))
        // Source and source id come from the two path segments after Show; the query part is left
        // out: "RPS" and "OIL-1".
        val link = LinkHelper.tryPrepareDocumentLink("https://connect.tormerio.com/Document/Show/RPS/OIL-1?part=2")!!
        assertEquals("RPS" to "OIL-1", link.source to link.sourceId)
        assertTrue(link.isLocal)
        // A path without Show yields no document link.
        assertNull(LinkHelper.tryPrepareDocumentLink("https://www.example.org/Document/RPS"))
        // A leading slash makes a link relative, spaces and all; a full URL with a scheme is not
        // relative.
        assertTrue(LinkHelper.isRelative("/Research/Energy page"))
        assertFalse(LinkHelper.isRelative("https://www.example.org/x"))
        // The alert type is chosen by the path segment after EmailAlerts, whatever the host.
        assertEquals(EmailAlertType.HeadlineAnalysis, EmailAlertHelper.getEmailAlertType("https://c.example/EmailAlerts/AllHeadlineAnalysis?id=1"))
        assertEquals(EmailAlertType.Document, EmailAlertHelper.getEmailAlertType("https://c.example/EmailAlerts/OpenDocument?docId=1"))

        // A local link without a document id, and a link not local, both leave the app; a relative one via the web site.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Registers an activity with a VIEW filter for http and https, so the shadow package
        // manager has a handler for the web intents LinkManager starts.
        val browser = android.content.ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, android.content.IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
        })
        val data = OpenDocumentEvent.Data(OpenDocumentEvent.ScreenType.ArticleViewer)
        // A local link with an empty source id is not opened in the app; its relative url is
        // joined to the web base.
        LinkManager.openDocument(DocumentLink(url = "Research/Energy", source = "RPS", sourceId = "", isLocal = true), activity, data)
        // nextStartedActivity takes the intent off the queue, so the next read sees only the
        // following call's intent.
        assertEquals("http://localhost:8089/web/Research/Energy", shadowOf(activity).nextStartedActivity.dataString)
        // A link that is not local is started with its url unchanged.
        LinkManager.openDocument(DocumentLink(url = "https://www.example.org/x", source = "RPS", sourceId = "X1", isLocal = false), activity, data)
        assertEquals("https://www.example.org/x", shadowOf(activity).nextStartedActivity.dataString)
    }
}
