/*
 * Holds the data for the security alert footer cell. The cell's JSON value is parsed into a
 * SecurityAlertFooterData once, when the view model is built, and the view reads the two strings
 * through getters that never touch the JSON again.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.alert_footer_cell

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.models.document.DocumentContainerCell

internal class SecurityAlertFooterCellViewModel(documentContainerCell: DocumentContainerCell) : ArticleCellViewModel(documentContainerCell) {

    override var cellType = CellType.SecurityAlertFooter
    private lateinit var footerData: SecurityAlertFooterData

    init {
        try {
            // A null cell value makes the !! throw inside the try, so it falls back to empty
            // strings just as malformed JSON does.
            footerData = Gson().fromJson(
                documentContainerCell.value!!,
                object : TypeToken<SecurityAlertFooterData>() {}.type
            )
        } catch (e: Exception) {
            // Fall back to empty footer fields when the cell value can't be parsed
            footerData = SecurityAlertFooterData("","")
            crashReportingInteractor.report(e)
        }
    }

    fun getPublishedDate() : String {
        return footerData.publishedDate
    }

    fun getCopyRightField() : String {
        return footerData.copyrightField
    }

    data class SecurityAlertFooterData (
        @SerializedName("PublishedDate")
        val publishedDate: String,
        @SerializedName("CopyrightField")
        val copyrightField: String
    )
}
