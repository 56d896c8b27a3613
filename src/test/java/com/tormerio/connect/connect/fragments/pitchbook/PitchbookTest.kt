/*
 * Tests the pitchbook tab: the home lists, the elevator pitch reached through a clickable span,
 * paged search, a pitchcard's cells with expanding, sharing and feedback recorded in the server's
 * state, recent cards stored in the app database, no tab for a user without entitlement, the
 * search view model's paging, and getParagraphs. openPitchbookTab, or a direct assignment, must
 * set activity before screen(), list(), rows() or titles() are used. screen() takes the last
 * visible fragment whose class name starts with "Pitch", so these lookups follow whichever
 * pitchbook screen is on top.
 */
package com.tormerio.connect.connect.fragments.pitchbook

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.activities.MainConnectActivity
import com.tormerio.connect.connect.database.AppDatabase
import com.tormerio.connect.connect.helpers.getParagraphs
import com.tormerio.connect.stubs.StandInServer
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J28: the pitchbook tab of an entitled user: home, elevator pitch, search, pitchcards, feedback. */
@RunWith(RobolectricTestRunner::class)
class PitchbookTest {
    private lateinit var server: StandInServer
    /**
     * Set by openPitchbookTab or by a test that signs in on its own; helpers read it without
     * checking.
     */
    private lateinit var activity: MainConnectActivity

    @Before
    fun setUp() {
        server = SignedIn.startStandIns()
    }

    @After
    fun tearDown() = server.stop()

    private fun openPitchbookTab() {
        activity = SignedIn.mainScreen().get()
        SignedIn.tap(activity.findViewById(R.id.navigation_pitchbook))
        // Rows in the recently updated list show that the tab's home has loaded.
        SignedIn.waitUntil { rows(list(R.id.pitchbook_home_recently_updated_list)).isNotEmpty() }
    }

    @Test
    fun `the home shows the map and recently updated, read more opens the elevator pitch, search pages`() {
        openPitchbookTab()
        assertEquals(listOf("Energy", "Economics", "Country risk"), titles(list(R.id.pitchbook_home_map_list)))
        assertEquals(listOf("Crude oil price forecasts", "LNG shipping tracker", "Oil Market Service"),
            titles(list(R.id.pitchbook_home_recently_updated_list)))

        val about = list(R.id.pitchbook_about_us_list)
        // The span is found in the text and clicked directly with this text view, which opens the
        // elevator pitch.
        val readMore = rows(about).map { it.findViewById<TextView>(R.id.textview) }.single { it.text.toString().contains("Read more") }
        (readMore.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(readMore) }
        SignedIn.waitUntil { texts(screen()).contains("Elevator pitch") }
        assertTrue(texts(screen()).containsAll(listOf("We help decision makers see around corners in three key areas:",
            "So our clients decide with confidence.")))
        // The first key area row is compared as a set, so the order of its texts does not matter.
        assertEquals(setOf("Energy", "Oil, gas and power prices for 90 markets | Forecasts to 2050"), texts(rows(list(R.id.key_areas))[0]).toSet())

        // Going back returns to the home, which is ready once its search bar is found again.
        activity.onBackPressed()
        SignedIn.waitUntil { screen().findViewById<View?>(R.id.pitchbook_home_search_bar) != null }
        // Passing true submits the query, which requests page 1.
        screen().findViewById<SearchView>(R.id.pitchbook_home_search_bar).setQuery("energy", true)
        SignedIn.waitUntil { (list(R.id.search_results_list).adapter?.itemCount ?: 0) > 0 }
        val results = list(R.id.search_results_list)
        // The first page's end shows on screen, so the next page is asked for.
        // While it loads, the list shows a loading row after the first page's ten results.
        val count = screen().findViewById<TextView>(R.id.pitchbook_search_results_count_text)
        // The page size is ten here: 11 results means the first page plus one result from page 2.
        SignedIn.waitUntil { count.text.toString() == "11 results" }
        assertEquals("11 results", count.text.toString())
        // Position 10 is the eleventh row, the one from page 2, which is Hydrogen.
        results.scrollToPosition(10)
        SignedIn.waitUntil { titles(results).lastOrNull() == "Hydrogen" }
        assertEquals("Hydrogen", titles(results).last())
        // The regex reads the page number from each body; pages 1 and 2 must be asked once each,
        // in that order.
        assertEquals(listOf(1, 2), server.receivedAt("/api/v40/Pitchbook/Search").map { Regex("\"page\":\\s*(\\d+)").find(it.body)!!.groupValues[1].toInt() })
    }

    // Real text sizes, so that the card is taller than the window and opens collapsed.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `a pitchcard shows its cells, shares its e-mail attachment, takes feedback and a leaf is stored to recent`() {
        // A mail app that takes shared files.
        val mail = ComponentName("com.example.mail", "com.example.mail.Compose")
        // An activity accepting ACTION_SEND of any type is registered, so sharing the attachment
        // has a target.
        shadowOf(ConnectApp.context.packageManager).apply {
            addActivityIfNotPresent(mail)
            addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SEND).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType("*/*")
            })
        }
        openPitchbookTab()
        // Row 2 of recently updated is Oil Market Service, the third title checked in the first
        // test.
        SignedIn.tap(rows(list(R.id.pitchbook_home_recently_updated_list))[2])
        SignedIn.waitUntil { (list(R.id.pitchcard_cells).adapter?.itemCount ?: 0) > 0 && rows(list(R.id.pitchcard_cells)).isNotEmpty() }
        // A card with children opens collapsed, with its button and the first "more in" row in view; the button opens the whole card.
        SignedIn.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); titles(list(R.id.pitchcard_more_in_list)).size == 2 }
        // While collapsed, the first "more in" row must still be in view.
        assertTrue(rows(list(R.id.pitchcard_more_in_list))[0].getGlobalVisibleRect(Rect()))
        val card = screen().findViewById<View>(R.id.pitchcard_expandable)
        val collapsed = card.height
        SignedIn.tap(screen().findViewById(R.id.button_to_collapse_expand))
        // After the tap, frames are run until the card is as tall as its cells list, and that
        // height must exceed the collapsed one.
        SignedIn.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); card.height == list(R.id.pitchcard_cells).height }
        assertTrue("$collapsed < ${card.height}", collapsed < card.height)
        val cells = texts(list(R.id.pitchcard_cells))
        assertTrue(cells.toString(), cells.containsAll(listOf("Oil Market Service", "\$18,000", "\$45,000",
            "Monthly supply and demand balances for 90 countries with a five-year price outlook.",
            "OPEC+ cuts extended into next year\nRefinery margins at a two-year low",
            "Field-level production data\nAnalysts on call within a day",
            "How do you hedge your crude purchases?\nWhich price benchmark do you report against?",
            "Refiners", "Crude slate planning\nMargin forecasting", "Olivia Barrel", "Oil Market Service.pdf", "Energy")))
        assertEquals(listOf("Crude oil price forecasts", "Refined products outlook"), titles(list(R.id.pitchcard_more_in_list)))

        SignedIn.tap(screen().findViewById(R.id.send_button))
        SignedIn.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The started activity wraps the share intent in EXTRA_INTENT, and the subject and file
        // are read from that inner intent.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Oil Market Service", share.getStringExtra(Intent.EXTRA_SUBJECT))
        val file = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared file is read back through the content resolver and must hold the brochure
        // text.
        assertEquals("Oil Market Service brochure: monthly balances, price forecasts and analyst access.",
            activity.contentResolver.openInputStream(file)!!.reader().readText())

        SignedIn.tap(screen().findViewById(R.id.feedback_thumbup))
        SignedIn.waitUntil { server.state.pitchbookFeedback.isNotEmpty() }
        // Thumbs up on card 110 is recorded as value 1 with feedback version 2.
        server.state.pitchbookFeedback.single().run { assertEquals(listOf(110, 2, 1), listOf(pitchcardId, feedbackVersion, feedbackValue)) }

        // A leaf card: thumbs down with the last option and a comment, and it is kept as recently viewed.
        SignedIn.tap(rows(list(R.id.pitchcard_more_in_list))[0])
        SignedIn.waitUntil { texts(list(R.id.pitchcard_cells)).contains("Brent and WTI forecasts by quarter to 2030.") }
        SignedIn.tap(screen().findViewById(R.id.feedback_thumbdown))
        // Radio child 2, the last option, is recorded as "Something else"; thumbs down is value
        // -1.
        SignedIn.tap(screen().findViewById<RadioGroup>(R.id.radio_group).getChildAt(2))
        screen().findViewById<EditText>(R.id.pitchcard_feedback_input_text).setText("Contract terms")
        SignedIn.tap(screen().findViewById(R.id.pitchcard_submit_feedback_button))
        SignedIn.waitUntil { server.state.pitchbookFeedback.size == 2 }
        server.state.pitchbookFeedback[1].run {
            assertEquals(listOf(111, -1, "Something else", "Contract terms"), listOf(pitchcardId, feedbackValue, option, comment))
        }
        // The stored uid list must be non-empty before the home's recently viewed list is checked.
        SignedIn.waitUntil { recentInRoom().isNotEmpty() }
        SignedIn.tap(activity.findViewById(R.id.navigation_pitchbook))
        SignedIn.waitUntil { rows(list(R.id.pitchbook_home_recently_list)).isNotEmpty() }
        assertEquals(listOf("Crude oil price forecasts"), titles(list(R.id.pitchbook_home_recently_list)))
    }

    @Test
    fun `a user who is not entitled has no pitchbook tab`() {
        activity = SignedIn.mainScreen("reader", "Reader-2024").get()
        // Signing in as a user without entitlement leaves no pitchbook tab view, so findViewById
        // gives null.
        assertNull(activity.findViewById(R.id.navigation_pitchbook))
    }

    @Test
    fun `a short search page ends paging, and a new keyword starts again at page 1`() {
        SignedIn.mainScreen()
        // The search view model is driven directly, and it searches its initial keyword at once.
        val search = com.tormerio.connect.connect.fragments.pitchbook.search.PitchbookSearchViewModel("hydrogen")
        SignedIn.waitUntil { search.results.value != null }
        assertEquals(listOf("Hydrogen"), search.results.value!!.map { it.title })
        // The hydrogen search had one result, a short page, so loadMore must send nothing; the new
        // keyword starts again at page 1.
        search.loadMore()
        search.keyword.value = "gas"
        SignedIn.waitUntil { search.results.value?.size == 3 }
        // Exactly two searches are recorded: hydrogen page 1 and gas page 1.
        assertEquals(listOf("hydrogen" to 1, "gas" to 1), server.receivedAt("/api/v40/Pitchbook/Search").map {
            val body = com.google.gson.JsonParser.parseString(it.body).asJsonObject
            body["keyword"].asString to body["page"].asInt
        })
    }

    private fun recentInRoom() = Executors.newSingleThreadExecutor()
        .submit(Callable { AppDatabase.getInstance(ConnectApp.context).recentPitchcardDao().getAll().map { it.uid } }).get()

    /** The view of the pitchbook screen on top. */
    private fun screen(): View = activity.supportFragmentManager.fragments
        .last { it.isVisible && it.javaClass.simpleName.startsWith("Pitch") }.requireView()

    private fun list(id: Int): RecyclerView = screen().findViewById(id)

    /** The rows the list shows. */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * A row shows its name in pitchcard_name or in title; rows with neither are skipped.
     */
    private fun titles(list: RecyclerView): List<String> = rows(list)
        .mapNotNull { (it.findViewById<TextView?>(R.id.pitchcard_name) ?: it.findViewById<TextView?>(R.id.title))?.text?.toString() }

    /**
     * ListView is checked before ViewGroup, since it is one. Its texts come from the adapter's map
     * items, rows not laid out included; other groups are walked child by child.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ListView -> (0 until v.adapter.count).flatMap { (v.adapter.getItem(it) as Map<*, *>).values.map { it.toString() } }
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `the about-us text keeps the paragraph that follows a list`() {
        // The list's two items are bullets, and the text after the closing ul still becomes its
        // own non-bullet paragraph, for four paragraphs in all.
        val paragraphs = "<p>Intro</p><ul><li>One</li><li>Two</li></ul>After</p>".getParagraphs()
        assertEquals(listOf(false, true, true, false), paragraphs.map { it.isBulletPoint })
        assertEquals("After", paragraphs.last().text.toString())
    }
}
