/*
 * Parses the cell's JSON value into FeedbackData once, at construction, and reports a thumbs vote
 * as a FeedbackEvent tied to the document's source.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.feedback_cell

import com.google.gson.Gson
import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.models.document.DocumentContainerCell
import com.tormerio.connect.connect.models.document.FeedbackData
import com.tormerio.connect.connect.usage.events.FeedbackEvent

class ArticleFeedbackCellViewModel constructor(
    documentContainerCell: DocumentContainerCell
) : ArticleCellViewModel(documentContainerCell) {

    override var cellType = CellType.ArticleFeedback

    /**
     * This is null when the cell value is null, and malformed JSON throws during construction.
     */
    val feedbackData : FeedbackData? = Gson().fromJson(documentContainerCell.value, FeedbackData::class.java)

    fun sendUsage(isUp: Boolean) {

        // The source id joins both document fields with an underscore, so source kb and sourceId
        // 42 give kb_42, and a null document gives null_null.
        FeedbackEvent()
            .withUserGivesThumb(if (isUp) FeedbackEvent.UserGivesThumb.Up else FeedbackEvent.UserGivesThumb.Down)
            .withSourceId("${document?.source}_${document?.sourceId}")
            .report()
    }
}
