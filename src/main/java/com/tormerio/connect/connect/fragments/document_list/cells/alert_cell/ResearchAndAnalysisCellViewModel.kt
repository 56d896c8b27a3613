/*
 * Turns a document's published date into display text for a research-and-analysis list cell,
 * preferring a today/yesterday label from the date helper.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.alert_cell

import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.models.document.Document

import java.text.SimpleDateFormat

class ResearchAndAnalysisCellViewModel(document: Document) : DocumentListCellViewModel(document) {
    override var cellType: CellType = CellType.ResearchAndAnalysis

    val researchAndAnalysisDateText: String?
        get() {
            val publishedDateFormat = "yyyy-MM-dd"
            val publishedDateText = document.publishedDate
            // The text must match yyyy-MM-dd or parse throws ParseException, and the formatter is
            // rebuilt on every read of this property.
            val publishedDate = SimpleDateFormat(publishedDateFormat).parse(publishedDateText)
            // When the helper returns null, the raw published text is shown unchanged.
            return dateHelper.tryToConvertToTodayYesterday(publishedDate) ?: publishedDateText
        }
}
