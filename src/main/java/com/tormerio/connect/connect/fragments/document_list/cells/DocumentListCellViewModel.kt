/*
 * Holds the state and behaviour behind one document cell in a list. A tap on the cell either runs
 * a callback the caller supplies or opens the article viewer. The document and its usage-event
 * data are sent to the viewer as JSON strings in a Bundle. The model also builds the reading-time
 * and date texts that the cell views show, and reports a usage event when the cell's section label
 * is tapped.
 */
package com.tormerio.connect.connect.fragments.document_list.cells

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.ActivityNavigator

import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.article.ArticleViewer
import com.tormerio.connect.connect.activities.article.AuthorViewerActivity
import com.tormerio.connect.connect.helpers.JsonHelper
import com.tormerio.connect.connect.interactors.SectionOpeningInteractor
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.menu.MenuElement
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.usage.events.OpenDocumentEvent
import com.tormerio.connect.connect.usage.events.OpenSectionEvent

abstract class DocumentListCellViewModel(
    val document: Document,
    val enabledDomainClick: Boolean = true
) : CellViewModel() {

    override var cellType: CellType = CellType.Simple
    /**
     * The domain-tap handler in the cell view reads this, so it must be set before domain clicks
     * can fire, or access throws UninitializedPropertyAccessException.
     */
    lateinit var sectionOpeningInteractor: SectionOpeningInteractor
    lateinit var screenId: String
    var section: Section? = null

    /**
     * openDocument only builds the action and does not run it; the action is handed to the
     * superclass onClick.
     */
    override fun onClick(context: Context, callback: (() -> Unit)?) =
            super.onClick(context, openDocument(context, callback))

    /**
     * A callback from the caller takes priority over the default behaviour of opening the article
     * viewer.
     */
    open fun openDocument(context: Context, callback: (() -> Unit)?): () -> Unit =
            callback ?: openDocumentCallback(context)

    fun openDocumentCallback(context: Context): () -> Unit = {
        crashReportingInteractor.log("Trying to open ArticleViewer from document list", "ArticleViewer.onNoExtraForDocumentName");
        val bundle = Bundle()

        bundle.putString("Document", JsonHelper.toJson(document))
        bundle.putString("OpenDocumentEventData", JsonHelper.toJson(
                OpenDocumentEvent.Data(
                    if (context is AuthorViewerActivity) OpenDocumentEvent.ScreenType.Authors else OpenDocumentEvent.ScreenType.DocumentList,
                    document,
                    section
                )
        ))
        bundle.putString("ConnectPath", section?.connectPath ?: "")

        with(ActivityNavigator(context)) {
            this.navigate(
                this.createDestination().setIntent(Intent(context, ArticleViewer::class.java)),
                bundle, null, null
            )
        }
    }

    fun readingTime(): String = when (document.hasFullText) {
        // For example, readTime 5 gives "5 " followed by the minRead string, while readTime 0 or
        // less gives an empty string.
        true -> if (document.readTime <= 0) "" else "${document.readTime} " + ConnectApp.getContext().getString(R.string.minRead)
        false -> ConnectApp.getContext().getString(R.string.availableSoon)
    }

    fun dateLabel(): String {
        return when (document.sourcePublishedDate.isEmpty()) {
            // Without a source date, publishedDate is used only for full-text documents; otherwise
            // the label is empty.
            true -> if (document.hasFullText) dateHelper.formatDate(document.publishedDate) else ""
            false -> dateHelper.convertToFriendlyDate(document.sourcePublishedDate, null)
        }
    }

    fun onDomainTapped(menuElement: MenuElement) = sendOpenSectionUsage(menuElement)

    private fun sendOpenSectionUsage(menuElement: MenuElement) {
        OpenSectionEvent(
            OpenSectionEvent.Data(
                OpenSectionEvent.ScreenType.NotDefined,
                menuElement,
                section
            )
        ).report()
    }
}
