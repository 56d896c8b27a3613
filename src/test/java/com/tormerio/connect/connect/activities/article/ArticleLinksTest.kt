package com.tormerio.connect.connect.activities.article

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J32: a /Document/ link in an article opens that article in the app; an outside link leaves by intent. */
@RunWith(RobolectricTestRunner::class)
class ArticleLinksTest {
    private lateinit var server: StandInServer

    /**
     * signIn has to follow startStandIns, because it needs the running server and the online
     * device with a key store that startStandIns prepares.
     */
    @Before fun start() { server = SignedIn.startStandIns(); SignedIn.signIn() }
    @After fun stop() = server.stop()

    @Test
    fun `an internal document link opens its article, an outside link goes to the browser`() {
        // A browser on the device takes http(s) links.
        val app = ApplicationProvider.getApplicationContext<ConnectApp>()
        // Registering an activity that accepts ACTION_VIEW for http and https gives the app's view
        // intent for the outside link an activity on the device that can take it.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https"); addDataScheme("http")
        })

        val viewer = OpenArticle.open("52011").get()
        // cell() returns the first ArticleLink cell, which is the internal link. The outside link
        // is the last one, found later by lastIndexOf on the cell types.
        SignedIn.tap(OpenArticle.cell(viewer, CellType.ArticleLink).findViewById(R.id.link_title))
        // nextStartedActivity takes the recorded intent off the queue, so the later read sees only
        // the intent from the second tap.
        val internal = shadowOf(viewer).nextStartedActivity
        assertEquals(ArticleViewer::class.java.name, internal.component!!.className)
        // The captured intent is shown in a new ArticleViewer. Its cell at position 0 is the
        // header, whose title must be that of the linked article.
        val linked = OpenArticle.show(internal).get()
        assertEquals("Gas storage ahead of winter", OpenArticle.cellAt(linked, 0).first
            .findViewById<TextView>(R.id.article_viewer_title_in_header).text)

        // The first tap switched on the app-wide tap delay. Without waiting it out, the second tap
        // would be dropped.
        OpenArticle.afterTapDelay()
        SignedIn.tap(OpenArticle.cellAt(viewer, OpenArticle.types(viewer).lastIndexOf(CellType.ArticleLink)).first.findViewById(R.id.link_title))
        val outside = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("https://www.example.org/opec/press", outside.dataString)
    }
}
