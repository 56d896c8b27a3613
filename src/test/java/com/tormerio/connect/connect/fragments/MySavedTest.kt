/*
 * Exercises the main screen's My Saved tab: saved items with swipe-to-remove and undo, saved
 * searches, recently viewed, notifications, and the MyConnect provider's cache. Each test opens
 * the tab through mySavedTab and finds a list by its view model's type with the Lists helpers. It
 * then waits for a row count before reading titles, because the rows come from the server
 * asynchronously. The server's request log is used to check the paths, queries and bodies the app
 * sent. startServer also clears the static tap-delay flag, so the first tap of every test is
 * taken.
 */
package com.tormerio.connect.connect.fragments

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.fragments.article_viewer.cells.header_cell.ArticleHeaderCellViewModel
import com.tormerio.connect.connect.fragments.document_list.Lists
import com.tormerio.connect.connect.fragments.fragment_with_tabs.FragmentWithTabs
import com.tormerio.connect.connect.models.section.ViewType
import com.tormerio.connect.connect.fragments.document_list.MyConnectCellListViewModel
import com.tormerio.connect.connect.fragments.document_list.NotificationsListViewModel
import com.tormerio.connect.connect.fragments.document_list.RecentlyViewedListViewModel
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.DocumentDefinitionBase
import com.tormerio.connect.connect.network.events.Either
import org.junit.Assert.assertFalse
import com.tormerio.connect.connect.models.document.DocumentContainerResult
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
import java.time.Duration

/** J11-J13: the My Saved tab: saved items, recently viewed and notifications. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MySavedTest {
    /**
     * Replaced before each test and stopped after it; the tests read its request log and, in one
     * case, reroute an endpoint.
     */
    private lateinit var server: StandInServer

    /**
     * The flag must be cleared before any tap, which is why this happens before any test body
     * runs.
     */
    @Before fun startServer() {
        server = SignedIn.startStandIns()
        // A tap blocks taps for a second through a static flag whose reset an earlier test's looper may have dropped.
        ClickDelayManagingViewModel.isTapDelay = false
    }
    @After fun stopServer() = server.stop()

    /**
     * The waitUntil condition is never true, so it is a fixed wait of its whole timeout, which
     * lets the tab's fragments and first requests settle.
     */
    private fun mySavedTab(): FragmentActivity {
        val activity = SignedIn.mainScreen().get()
        SignedIn.tap(activity.findViewById(R.id.navigation_my_saved))
        SignedIn.waitUntil(500) { false }
        return activity
    }

    /**
     * Finds the tabs page whose section type is MyConnect and selects a tab by position; the tests
     * use 1 for recently viewed and 3 for notifications.
     */
    private fun selectTab(activity: FragmentActivity, index: Int) {
        Lists.selectTab(activity.supportFragmentManager.fragments.filterIsInstance<FragmentWithTabs>()
            .first { it.section.type == ViewType.MyConnect }.requireView().findViewById(R.id.tabs_main), index)
    }

    /**
     * Triggers a left swipe by calling the ItemTouchHelper's callback directly, with no touch
     * events.
     */
    private fun swipe(list: RecyclerView, position: Int) {
        // first() throws if no ItemTouchHelper is attached to the list as an item decoration.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first()
        // mCallback is a private field of ItemTouchHelper read by reflection, so this breaks if
        // the library renames it.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(list.getChildViewHolder(Lists.row(list, position)), ItemTouchHelper.LEFT)
    }

    @Test
    fun `J11 my saved lists the default folder, a swiped item comes back on undo or is removed, a saved search opens its list`() {
        val activity = mySavedTab()
        val list = Lists.shown(activity) { it is MyConnectCellListViewModel }
        Lists.waitForRows(list, 3)
        assertEquals(listOf("France: budget deficit narrows as tax receipts rise", "France: pension protests disrupt rail traffic", "Norway"),
            Lists.titles(list))
        // The default folder is requested with folderId=11 as the first query parameter.
        assertTrue(server.receivedAt("/api/v40/MyConnect/GetItems").last().query!!.startsWith("folderId=11&"))

        // The swiped row leaves the list at once; tapping the snackbar's undo puts it back at the
        // same position, as checked below.
        swipe(list, 1)
        Lists.waitForRows(list, 2)
        SignedIn.tap(activity.findViewById(com.google.android.material.R.id.snackbar_action))
        Lists.waitForRows(list, 3)
        assertEquals("France: pension protests disrupt rail traffic", Lists.titles(list)[1])

        swipe(list, 1)
        // Advancing the main looper's clock by five seconds lets the snackbar's undo time pass
        // before RemoveItem is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        SignedIn.waitUntil { server.receivedAt("/api/v40/MyConnect/RemoveItem").isNotEmpty() }
        // Whitespace is stripped so only the JSON content is compared; single() also proves the
        // undone first swipe sent no removal.
        assertEquals("""{"MySavedItemId":9002}""", server.receivedAt("/api/v40/MyConnect/RemoveItem").single().body.replace(Regex("\\s"), ""))
        Lists.waitForRows(list, 2)

        // After the removal, row 1 is the saved search, and tapping it opens a list for saved
        // search 501.
        SignedIn.tap(Lists.row(list, 1))
        val search = Lists.shown(activity) { it.section.value?.savedSearchId == 501L }
        Lists.waitForRows(search, 3)
        assertTrue(Lists.titles(search).all { it.contains("Norway") })
        // The substring includes the space after the colon, so it matches only the body's
        // formatted layout.
        assertTrue(server.receivedAt("/api/v40/MyConnect/GetSearchDocuments").last().body.contains("\"SavedSearchId\": 501"))
    }

    @Test
    fun `J12 recently viewed lists the articles opened before, newest first`() {
        val activity = mySavedTab()
        // The service's document JSON feeds the view models below, so the titles shown come from
        // the same data the server serves.
        val lists = server.service<ListsService>()!!
        // CR 40999 is opened twice with RB 40978 in between; the list shows two rows, so the
        // repeat appears once and comes first.
        for ((source, id) in listOf("CR" to "40999", "RB" to "40978", "CR" to "40999")) {
            // A container with no cells is enough for the header view model to save the document.
            val container = Gson().fromJson("""{"DocumentDefinitionBase": ${lists.document(source, id)}, "Cells": []}""", DocumentContainerResult::class.java)
            ArticleHeaderCellViewModel(container, false) { Document(source = source, sourceId = id) }.saveSelectedToRecent()
            // A fixed pause between saves, so each save is done before the next one starts.
            SignedIn.waitUntil(500) { false }
        }
        selectTab(activity, 1)
        val list = Lists.shown(activity) { it is RecentlyViewedListViewModel }
        Lists.waitForRows(list, 2)
        assertEquals(listOf("Germany GDP forecast cut on weak industrial orders", "France: pension protests disrupt rail traffic"), Lists.titles(list))
    }

    @Test
    fun `J13 the notifications tab lists the user's notifications, newest first`() {
        val activity = mySavedTab()
        selectTab(activity, 3)
        val list = Lists.shown(activity) { it is NotificationsListViewModel }
        Lists.waitForRows(list, 3)
        assertEquals(listOf("France: budget deficit narrows as tax receipts rise", "Norway raises gas output to cover winter demand",
            "France: pension protests disrupt rail traffic"), Lists.titles(list))
    }

    @Test
    fun `the default folder's items are cached, adding and removing update the cache and the list, another folder or type lists its own items`() {
        val activity = mySavedTab()
        val fragment = Lists.fragment(activity) { it is MyConnectCellListViewModel }
        val viewModel = fragment.viewModel as MyConnectCellListViewModel
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_document_list)
        Lists.waitForRows(list, 3)
        val provider = viewModel.myConnectProvider
        // Asks the provider's cache, not the server, whether a document is saved.
        fun saved(id: String) = provider.isInMyConnect(DocumentDefinitionBase(source = "CR", sourceId = id))
        assertTrue(saved("41020"))
        assertFalse(saved("40957"))

        var result: Either? = null
        val housing = Gson().fromJson(server.service<ListsService>()!!.document("CR", "40957").toString(), Document::class.java)
        // The result arrives asynchronously, so the test waits for it before checking the cache
        // and the list.
        provider.add(housing).subscribe { result = it }
        SignedIn.waitUntil { result != null }
        assertTrue(result is Either.Success)
        assertTrue(saved("40957"))
        Lists.waitForRows(list, 4)
        // The newly saved article is listed first.
        assertEquals("Germany: housing construction slump deepens", Lists.titles(list)[0])

        result = null
        provider.removeItem(DocumentDefinitionBase(source = "CR", sourceId = "40957")).subscribe { result = it }
        SignedIn.waitUntil { result != null }
        assertFalse(saved("40957"))
        Lists.waitForRows(list, 3)

        // The folders filter, then the types filter, as the filters bar chooses them.
        val (folders, types) = provider.filters.value!!
        // The new value comes first and the replaced one second: the second folder takes the place
        // of the first, and the next request uses folderId=12.
        viewModel.filtersInteractor.swapSelectionOfFilters(folders.visibleByDefaultValues[1], folders.visibleByDefaultValues[0])
        Lists.waitForRows(list, 2)
        assertTrue(server.receivedAt("/api/v40/MyConnect/GetItems").last().query!!.startsWith("folderId=12&"))
        // The fourth type replaces the first, giving the query folderId=12&type=queries and a
        // single row.
        viewModel.filtersInteractor.swapSelectionOfFilters(types.visibleByDefaultValues[3], types.visibleByDefaultValues[0])
        Lists.waitForRows(list, 1)
        assertEquals("folderId=12&type=queries", server.receivedAt("/api/v40/MyConnect/GetItems").last().query)
        assertEquals(listOf("Brent crude vs. Norway GDP"), Lists.titles(list))
        // Listing another folder or type leaves the default folder's cache as it was.
        assertTrue("the default folder stays cached", saved("41020"))
    }

    @Test
    fun `an add answered without a saved item id fails and leaves the article unsaved`() {
        val activity = mySavedTab()
        val provider = (Lists.fragment(activity) { it is MyConnectCellListViewModel }.viewModel as MyConnectCellListViewModel).myConnectProvider
        // AddItem is rerouted to answer an empty JSON object, which has no saved item id.
        server.route("POST", "/api/v40/MyConnect/AddItem") { Answer.json(emptyMap<String, Any>()) }

        var result: Either? = null
        val housing = Gson().fromJson(server.service<ListsService>()!!.document("CR", "40957").toString(), Document::class.java)
        provider.add(housing).subscribe { result = it }
        SignedIn.waitUntil { result != null }
        // With no id in the answer, the add reports Failure and the cache does not mark the
        // article as saved.
        assertTrue(result is Either.Failure)
        assertFalse(provider.isInMyConnect(DocumentDefinitionBase(source = "CR", sourceId = "40957")))
    }
}
