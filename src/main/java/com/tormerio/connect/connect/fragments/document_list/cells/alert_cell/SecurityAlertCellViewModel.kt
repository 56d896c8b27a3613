/*
 * Supplies the alert time-frame text for a security-alert cell, formatted by the date helper from
 * the document's start and end dates.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.alert_cell

import com.tormerio.connect.connect.fragments.document_list.cells.CellType
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.models.document.Document

class SecurityAlertCellViewModel(document: Document) : DocumentListCellViewModel(document) {
    override var cellType: CellType = CellType.SecurityAlert

    /**
     * Throws if either date is null, so callers must check both first.
     */
    val timeFrameText: String
        get() = dateHelper.convertToAlertDate(document.alertStartDate!!, document.alertEndDate!!)
}
