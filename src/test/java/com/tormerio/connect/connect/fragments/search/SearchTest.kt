/*
 * Checks search from the main screen's toolbar. Typing asks the autocomplete endpoint for
 * suggestions, and submitting asks GetDocuments with the keyword and shows a result list.
 * Reopening search then shows the submitted term as the only suggestion. Each test installs an
 * RxJava error handler that rethrows everything not raised inside Blurry, and resets it
 * afterwards. Fixed 500 ms waits separate opening, closing and reopening the search view.
 */
package com.tormerio.connect.connect.fragments.search

import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.fragments.document_list.Lists
import com.tormerio.connect.connect.models.section.ViewType
import com.tormerio.connect.stubs.StandInServer
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J9: search from the home tab: suggestions, recent searches, the result list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchTest {
    private lateinit var server: StandInServer

    @Before fun startServer() {
        server = SignedIn.startStandIns()
        // The suggestions' blurred background (Blurry) reads the drawing cache of the screen behind,
        // which Robolectric does not draw; only that failure is let pass.
        RxJavaPlugins.setErrorHandler { e ->
            if (e.stackTrace.none { it.className.startsWith("jp.wasabeef.blurry") } &&
                e.cause?.stackTrace.orEmpty().none { it.className.startsWith("jp.wasabeef.blurry") }) throw e
        }
    }
    @After fun stopServer() {
        server.stop()
        // Puts back RxJava's global handler so the Blurry exception does not stay in force for
        // other test classes.
        RxJavaPlugins.reset()
    }

    private fun openSearch(activity: FragmentActivity): SearchView {
        // The search item's action view is tapped; the !! fails if the item has none.
        SignedIn.tap(activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search_item).actionView!!)
        // The condition is never true, so this simply waits out its 500 ms limit; the false result
        // is ignored.
        SignedIn.waitUntil(500) { false }
        return activity.findViewById(R.id.toolbar_search_input)
    }

    /** The suggestions shown, once the rows on screen satisfy [until]; each must show in the window. */
    private fun suggestions(activity: FragmentActivity, until: (List<String>) -> Boolean): List<String> {
        // Looked up anew on each call and typed nullable, since the list may not exist yet when
        // waiting starts.
        fun list() = activity.findViewById<RecyclerView?>(R.id.search_suggestions_recycler)
        fun text(row: android.view.View) = row.findViewById<TextView>(R.id.search_suggestion_value).text.toString()
        // until sees only the rows currently laid out; the wait ends when it returns true.
        SignedIn.waitUntil { list()?.let { l -> until((0 until l.childCount).map { text(l.getChildAt(it)) }) } == true }
        val list = list()!!
        // After the wait, every adapter position is read through Lists.row rather than only the
        // laid-out children.
        return (0 until list.adapter!!.itemCount).map { text(Lists.row(list, it)) }
    }

    @Test
    fun `typing shows the server's suggestions, submitting lists the results and keeps the search as recent`() {
        val activity = SignedIn.mainScreen().get()
        val input = openSearch(activity)
        input.setQuery("nor", false)
        // The wait ends once more than one suggestion shows; dropLast(1) leaves the final
        // suggestion unchecked.
        assertEquals(listOf("norway", "norway krone", "norway raises", "norway sovereign"), suggestions(activity) { it.size > 1 }.dropLast(1))
        // The body is matched as raw text, so this depends on the exact spacing of the Term field.
        assertTrue(server.receivedAt("/api/v40/Autocomplete/GetSuggestions").last().body.contains("\"Term\": \"nor\""))

        // Passing true submits the query instead of only changing the text.
        input.setQuery("Norway", true)
        // Picks the list whose section type is Search, so the home list behind it is not read.
        val results = Lists.shown(activity) { it.section.value?.type == ViewType.Search }
        Lists.waitForRows(results, 3)
        assertTrue(Lists.titles(results).all { it.contains("Norway") })
        val request = JsonParser.parseString(server.receivedAt("/api/v40/DocumentSmartphone/GetDocuments").last().body).asJsonObject
        assertEquals("Norway", request["Keyword"].asString)
        // A search started from the home tab sends an empty MenuItemId.
        assertEquals("", request["MenuItemId"].asString)

        activity.onBackPressed()
        SignedIn.waitUntil(500) { false }
        openSearch(activity)
        // The saved recent search keeps the capital of the submitted "Norway", unlike the typed
        // "nor".
        assertEquals(listOf("Norway"), suggestions(activity) { it.contains("Norway") })
        // Closed again, so no blur of the screen behind runs after the test.
        activity.onBackPressed()
        SignedIn.waitUntil(500) { false }
    }
}
