package com.tormerio.connect.connect.activities.article

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.fragments.ClickDelayManagingViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.BaseCellView
import com.tormerio.connect.connect.helpers.JsonHelper
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.usage.events.OpenDocumentEvent
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Opens articles in ArticleViewer the way a document list cell does, and finds its cells. */
object OpenArticle {

    /** The intent a document list cell's tap builds (DocumentListCellViewModel.openDocumentCallback). */
    fun intentFor(source: String, sourceId: String, title: String = ""): Intent {
        val document = Document(source = source, sourceId = sourceId).apply { this.title = title }
        return Intent(ApplicationProvider.getApplicationContext<ConnectApp>(), ArticleViewer::class.java)
            .putExtra("Document", JsonHelper.toJson(document))
            .putExtra("OpenDocumentEventData", JsonHelper.toJson(OpenDocumentEvent.Data(OpenDocumentEvent.ScreenType.DocumentList, document)))
            .putExtra("ConnectPath", "Android.Energy")
    }

    /** Shows [intent] in ArticleViewer, visible in its window, and waits until its first cells are laid out there. */
    fun show(intent: Intent): ActivityController<ArticleViewer> {
        // A tap in an earlier test leaves the app-wide tap delay on: its reset ran on that test's looper.
        ClickDelayManagingViewModel.isTapDelay = false
        val controller = Robolectric.buildActivity(ArticleViewer::class.java, intent).setup()
        assertTrue("the article's cells did not show", SignedIn.waitUntil(8000) { frame(); (list(controller.get())?.childCount ?: 0) > 1 })
        return controller
    }

    fun open(sourceId: String, source: String = "RPS"): ActivityController<ArticleViewer> = show(intentFor(source, sourceId))

    fun list(activity: ArticleViewer): RecyclerView? = activity.findViewById(R.id.recycler_document_list)

    /** The cell at [position], scrolled into the window as a user scrolls to it, with its view model. */
    fun cellAt(activity: ArticleViewer, position: Int): Pair<View, CellViewModel> {
        val list = list(activity)!!
        list.scrollToPosition(position)
        frame()
        val view = list.findViewHolderForAdapterPosition(position)!!.itemView
        return view to cellViewModel(view)!!
    }

    /** The first cell of [type], scrolled into the window. */
    fun cell(activity: ArticleViewer, type: CellType): View =
        (0 until list(activity)!!.adapter!!.itemCount).asSequence().map { cellAt(activity, it) }.first { it.second.cellType == type }.first

    /** The types of the article's cells, in order, read by scrolling through it. */
    fun types(activity: ArticleViewer): List<CellType> =
        (0 until list(activity)!!.adapter!!.itemCount).map { cellAt(activity, it).second.cellType }

    /** Runs the next frame: layout passes that the list asked for. */
    fun frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    private fun cellViewModel(view: View): CellViewModel? = (view as? BaseCellView<*>)?.viewModelCell?.value

    /** Lets the one-second tap delay and throttles pass. */
    fun afterTapDelay() {
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
