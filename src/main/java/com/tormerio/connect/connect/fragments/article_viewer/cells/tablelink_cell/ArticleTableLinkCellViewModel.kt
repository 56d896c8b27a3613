/*
 * Backs a table link cell: it parses the cell's JSON value into TableLinkData once and, on tap,
 * gives the base onClick a lambda that opens TableViewerActivity.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.tablelink_cell

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.ActivityNavigator
import com.google.gson.Gson
import com.tormerio.connect.connect.activities.article.TableViewerActivity
import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.helpers.JsonHelper
import com.tormerio.connect.connect.models.document.DocumentContainerCell
import com.tormerio.connect.connect.models.document.TableLinkData
import com.tormerio.connect.connect.usage.events.OpenTableViewerEvent

class ArticleTableLinkCellViewModel(documentContainerCell: DocumentContainerCell) :
  ArticleCellViewModel(documentContainerCell) {

  override var cellType: CellType = CellType.ArticleTableLink

  /**
   * Gson throws on malformed JSON, so a bad cell fails at construction rather than on tap.
   */
  val tableLinkData: TableLinkData =
    Gson().fromJson(documentContainerCell.value, TableLinkData::class.java)

  override fun onClick(context: Context, callback: (() -> Unit)?) {
    // The caller's callback is ignored, and openInlineTable only builds the lambda, so nothing
    // navigates until the base class runs it.
    super.onClick(context, openInlineTable(context))
  }

  /**
   * The table data goes through the static TableViewerActivity.tableData field, while the bundle
   * becomes intent extras carrying the screen type and, if document is non-null, the document as
   * JSON.
   */
  private fun openInlineTable(context: Context): () -> Unit = {
    TableViewerActivity.tableData = tableLinkData
    val bundle = Bundle()
    bundle.putString("UsageData", JsonHelper.toJson(OpenTableViewerEvent.ScreenType.ArticleViewer))
    document?.let { bundle.putString("Document", JsonHelper.toJson(it)) }
    val activityNavigator = ActivityNavigator(context)
    val navDestination =
      activityNavigator.createDestination().setIntent(Intent(context, TableViewerActivity::class.java))
    activityNavigator.navigate(navDestination, bundle, null, null)
  }
}
