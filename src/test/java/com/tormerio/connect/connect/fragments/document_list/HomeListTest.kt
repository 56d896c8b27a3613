/*
 * Tests the main screen's home document list against the StandInServer: the first request and its
 * paging fields, a row image fetched from the image service, the next page loading on scroll and
 * paging stopping at the end, pull to refresh, a tap opening the article, a failed later page
 * after a refresh, and the error screen with retry. Each test gets a fresh server from
 * startServer, and stopServer stops it afterwards. requests() reads back the JSON bodies the
 * server recorded for the documents endpoint, so assertions can check MenuItemId, Hits and Offset.
 */
package com.tormerio.connect.connect.fragments.document_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.activities.article.ArticleViewer
import android.view.View
import android.widget.ImageView
import android.graphics.drawable.BitmapDrawable
import com.tormerio.connect.connect.fragments.ErrorScreenFragment
import com.tormerio.connect.connect.fragments.ClickDelayManagingViewModel
import com.tormerio.connect.stubs.Answer
import com.tormerio.connect.stubs.ListsService
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J7: the home tab's list of the default section, paged, refreshed, and a tap opening the article. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeListTest {
    private lateinit var server: StandInServer

    /**
     * The server must be running before SignedIn.mainScreen() starts the screen, since the list
     * asks for its first page at once.
     */
    @Before fun startServer() {
        server = SignedIn.startStandIns()
        // A tap blocks taps for a second through a static flag whose reset an earlier test's looper may have dropped.
        ClickDelayManagingViewModel.isTapDelay = false
    }
    @After fun stopServer() = server.stop()

    /** What the list's pull to refresh runs. */
    private fun pullToRefresh(activity: Activity) {
        // The listener is a private field, so it is reached by reflection and made accessible;
        // getDeclaredField throws if SwipeRefreshLayout has no field by that name, and the cast
        // fails if no listener was set.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(activity.findViewById(R.id.document_list_container_swipe_refresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Bodies come back in the order received, so first() is the initial load and last() the newest
     * page asked for.
     */
    private fun requests(): List<JsonObject> = server.receivedAt("/api/v40/DocumentSmartphone/GetDocuments")
        .map { JsonParser.parseString(it.body).asJsonObject }

    @Test
    fun `home lists the default section, loads the next page on scroll, refreshes on pull, a tap opens the article`() {
        val activity: Activity = SignedIn.mainScreen().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_document_list)
        // Waiting for rows first guarantees that at least one request was recorded before first()
        // reads it.
        SignedIn.waitUntil { list.adapter!!.itemCount > 0 }
        val first = requests().first()
        assertEquals("HOME", first["MenuItemId"].asString)
        // Hits is the page size: 20 rows here, so the second page below starts at Offset 20 and
        // brings the count to 24.
        assertEquals(20, first["Hits"].asInt)

        // The withImage row's image comes from the image service.
        val image = Lists.row(list, 1).findViewById<ImageView>(R.id.document_image)
        assertTrue("the row's image arrives", SignedIn.waitUntil { image.drawable is BitmapDrawable })
        assertTrue(server.receivedAt("/api/v40//ImageService/GetImage").any { it.body.contains("images/41013.png") })

        // Bringing row 19, the first page's last row, into view is what triggers the next page
        // request.
        Lists.row(list, 19)
        SignedIn.waitUntil { list.adapter!!.itemCount == 24 }
        assertEquals(24, list.adapter!!.itemCount)
        assertEquals(20, requests().last()["Offset"].asInt)
        // The last page said there is no more: scrolling to the end asks for nothing.
        val pages = requests().size
        // The 500 wait has a condition that never holds, so it only lets time pass; any request
        // sent by scrolling to row 23 would raise the count.
        Lists.row(list, 23)
        SignedIn.waitUntil(500) { false }
        assertEquals(pages, requests().size)

        val calls = requests().size
        pullToRefresh(activity)
        SignedIn.waitUntil { requests().size > calls }
        // requests()[calls] is the first request sent after the pull. A missing Offset or a JSON
        // null Offset both count as the first page.
        assertTrue("a refresh asks for the first page again", requests()[calls]["Offset"]?.isJsonNull ?: true)

        // The refresh replaces the rows, so the test waits for them to show again before tapping
        // row 0.
        SignedIn.waitUntil { list.adapter!!.itemCount > 0 }
        SignedIn.tap(Lists.row(list, 0))
        // peekNextStartedActivity leaves the intent in place, and nextStartedActivity then takes
        // it.
        SignedIn.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleViewer::class.java.name, started.component!!.className)
        assertTrue(started.extras.toString(), started.extras.toString().contains("France: budget deficit narrows"))
    }

    @Test
    fun `after the screen has resumed again and refreshed, a page that fails to load shows one message`() {
        val controller = SignedIn.mainScreen()
        val activity: Activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_document_list)
        SignedIn.waitUntil { list.adapter!!.itemCount > 0 }
        // Two pause and resume cycles put the screen through resuming again before the refresh.
        repeat(2) { controller.pause().resume() }
        // After a refresh, the second page fails.
        val path = "/api/v40/DocumentSmartphone/GetDocuments"
        // The current handler is kept so the new route can pass first page calls on to it; `!!`
        // fails if no route is registered.
        val serve = server.routeOf("POST", path)!!
        server.route("POST", path) { call ->
            if (JsonParser.parseString(call.body).asJsonObject["Offset"]?.takeIf { !it.isJsonNull }?.asInt ?: 0 > 0) Answer.status(503) else serve(call)
        }
        val calls = requests().size
        pullToRefresh(activity)
        // The refreshed list asks for its second page as soon as it shows.
        SignedIn.waitUntil { requests().size > calls }
        // Up to 10000 is allowed for the failed page's message to appear.
        assertTrue(SignedIn.waitUntil(10000) { ShadowToast.shownToastCount() > 0 })
        // The extra 500 gives any second message time to show, so the count of exactly 1 proves
        // there is no duplicate.
        SignedIn.waitUntil(500) { false }
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun `a server error shows the error screen, and retry reloads the list`() {
        val path = "/api/v40/DocumentSmartphone/GetDocuments"
        // Every documents call fails from the start, so the first load ends on the error screen.
        server.route("POST", path) { Answer.status(503, "Service unavailable") }
        val activity = SignedIn.mainScreen().get()
        var error: ErrorScreenFragment? = null
        SignedIn.waitUntil {
            // This looks one level deep: top-level fragments and their direct children. Only an
            // error screen with a view whose handler is the document list is accepted.
            error = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<ErrorScreenFragment>().firstOrNull { it.view != null && it.handler is DocumentListFragment }
            error != null
        }
        val retry = error!!.requireView().findViewById<View>(R.id.retry_button)
        assertEquals(View.VISIBLE, retry.visibility)

        // The lists routes are registered again, so the retry gets normal answers in place of the
        // 503.
        ListsService(server).register()
        SignedIn.tap(retry)
        // The home list is looked up again after the retry, and 20 or more rows means a full first
        // page.
        val list = Lists.shown(activity) { it.section.value?.isHome == true }
        assertTrue("the list is loaded again", SignedIn.waitUntil { list.adapter!!.itemCount >= 20 })
    }
}
