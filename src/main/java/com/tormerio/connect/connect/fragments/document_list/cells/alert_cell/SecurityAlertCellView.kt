/*
 * Binds a security-alert list cell: after the base bind it fills the shared header, then sets the
 * time-frame line, the severity icon and the city list from the view model's document. The view
 * model must be a SecurityAlertCellViewModel, and its timeFrameText is read only when both alert
 * dates are present.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.alert_cell

import android.content.Context
import android.view.View

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.SecurityAlertCellLayoutBinding
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListBaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel

class SecurityAlertCellView(context: Context) : DocumentListBaseCellView<SecurityAlertCellLayoutBinding>(context, SecurityAlertCellLayoutBinding::inflate) {

    override fun bind(cellViewModel: CellViewModel) {
        super.bind(cellViewModel)

        // Both casts target the same object, so a view model of the wrong type throws
        // ClassCastException here.
        val securityAlertCellViewModel = cellViewModel as SecurityAlertCellViewModel
        val documentListCellViewModel = cellViewModel as DocumentListCellViewModel
        val header = childViewBinding.header
        bindBasicInformation(documentListCellViewModel, header)

        with(childViewBinding) {
            // Requiring both dates to be non-null keeps the timeFrameText getter, which
            // dereferences them with !!, from throwing.
            if ((!securityAlertCellViewModel.document.alertStartDate.isNullOrEmpty() || !securityAlertCellViewModel.document.alertEndDate.isNullOrEmpty() || !securityAlertCellViewModel.document.alertTimeZone.isNullOrEmpty()) && securityAlertCellViewModel.document.alertStartDate != null && securityAlertCellViewModel.document.alertEndDate != null) {
                timeFrameText.text = securityAlertCellViewModel.timeFrameText
            } else {
                // Cleared explicitly so text from an earlier bind does not remain.
                timeFrameText.text = ""
            }
            // A null or unrecognised criticality falls through to the warning icon.
            if (securityAlertCellViewModel.document.alertCriticality.equals("Informational")) {
                header.alertIcon.setImageResource(R.drawable.security_alert_info)
            }
            else if (securityAlertCellViewModel.document.alertCriticality.equals("Critical")) {
                header.alertIcon.setImageResource(R.drawable.security_alert_critical)
            }
            else {
                header.alertIcon.setImageResource(R.drawable.security_alert_warning)
            }
            if (securityAlertCellViewModel.document.alertCities.isNullOrEmpty()) {
                cityText.visibility = View.GONE
            } else {
                cityText.visibility = View.VISIBLE
                // Cities are joined with a comma and a space, so [A, B] shows as "A, B".
                cityText.text = securityAlertCellViewModel.document.alertCities!!.joinToString(", ")
            }
        }
    }

}
