/*
 * Backs the article author cell. The cell's JSON value is parsed into AuthorData at construction.
 * A click reports an OpenAuthorEvent for the document, hands the author data to
 * AuthorViewerActivity through its static field, and then starts that activity.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.author_cell

import android.content.Context
import android.content.Intent

import androidx.navigation.ActivityNavigator

import com.google.gson.Gson
import com.tormerio.connect.connect.activities.article.AuthorViewerActivity
import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.models.document.AuthorData
import com.tormerio.connect.connect.models.document.DocumentContainerCell
import com.tormerio.connect.connect.usage.events.OpenAuthorEvent

internal class ArticleAuthorCellViewModel(documentContainerCell: DocumentContainerCell) : ArticleCellViewModel(documentContainerCell) {

    override var cellType = CellType.ArticleAuthor
    /**
     * This is nullable because Gson returns null for a null cell value, so every caller must
     * handle a missing author.
     */
    private val authorData : AuthorData? = Gson().fromJson(documentContainerCell.value, AuthorData::class.java)

    override fun onClick(context: Context, callback: (() -> Unit)?) {
        // The incoming callback is ignored, and the navigation lambda is passed to the base
        // onClick in its place.
        super.onClick(context, openAuthorDetails(context))
    }

    /**
     * AuthorViewerActivity.authorData is assigned before navigate is called, so the activity can
     * read it once it starts.
     */
    private fun openAuthorDetails(context: Context): () -> Unit = {
        sendOpenAuthorUsage()
        AuthorViewerActivity.authorData = getAuthorData()
        val activityNavigator = ActivityNavigator(context)
        val authorIntent = Intent(context, AuthorViewerActivity::class.java)

        activityNavigator.navigate(
            activityNavigator.
            createDestination().
            setIntent(authorIntent), null,null,null
        )
    }

    private fun sendOpenAuthorUsage() {
        OpenAuthorEvent().withScreen(document).report()
    }

    fun getAuthorData(): AuthorData? {
        return authorData
    }
}
