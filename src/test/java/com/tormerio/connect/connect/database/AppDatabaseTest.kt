/*
 * Opens the app's Room database under Robolectric and checks its tables against the DAOs. Every
 * DAO call runs on one worker thread, because the database refuses main-thread queries. The first
 * test only runs each DAO's query, so a table that does not fit a DAO's SQL throws there. The
 * other two check how a repeated key is handled: a recent search replaces its older entry, while a
 * feedback answer is refused. The database and the worker are both closed after each test.
 */
package com.tormerio.connect.connect.database

import android.database.sqlite.SQLiteConstraintException
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/** The tables that AppDatabase_Impl creates must fit the SQL of the committed DAOs. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
    /**
     * A single thread, so DAO calls within a test run in the order they are written.
     */
    private val worker = Executors.newSingleThreadExecutor()

    // The app's database refuses queries on the main thread.
    private fun <T> onWorker(block: () -> T): T = worker.submit<T> { block() }.get()

    @After
    fun close() {
        db.close()
        worker.shutdown()
    }

    /**
     * onWorker waits for the block with get(), so an exception from any DAO call comes back as an
     * ExecutionException and fails the test.
     */
    @Test
    fun `every DAO runs against the tables the database creates`() = onWorker {
        db.recentSearchesDao().getAll()
        db.feedbackDao().getCount()
        db.dataBrowserFilterDao().getAllForDataSet("prices")
        db.recentPitchcardDao().getAll()
        db.recentDocumentDao().getAll()
        db.mapStateDao().getById(1)
        db.recentRiskCountryDao().getAll()
        // Ends the block with Unit so the test method returns void, which JUnit requires.
        Unit
    }

    @Test
    fun `a repeated search replaces the older one, and purging keeps the newest`() = onWorker {
        val dao = db.recentSearchesDao()
        dao.insert(RecentSearch("oil", 1))
        dao.insert(RecentSearch("gas", 2))
        // Repeating the query "oil" replaces the first entry instead of adding a row.
        dao.insert(RecentSearch("oil", 3))
        // Before the purge, ("gas", 2) and ("oil", 3) remain; after purging with 1, only the entry
        // with the highest number, ("oil", 3), is left.
        dao.purgeOlderSearches(1)

        assertEquals(listOf(RecentSearch("oil", 3)), dao.getAll())
    }

    @Test
    fun `a feedback answer inserted again under a saved id is refused, and the saved answer stays`() = onWorker {
        val dao = db.feedbackDao()
        dao.insert(FeedbackEntity(id = 5, configurationId = 1, questionTitle = "Useful?", SelectedAnswer = "Yes"))
        // A second insert under id 5 throws rather than replacing, so the first answer, "Yes", is
        // still the only one stored.
        assertThrows(SQLiteConstraintException::class.java) {
            dao.insert(FeedbackEntity(id = 5, configurationId = 1, questionTitle = "Useful?", SelectedAnswer = "No"))
        }
        assertEquals(listOf("Yes"), dao.getAll().map { it.SelectedAnswer })
    }
}
