/*
 * Turns a SupportContact into the flags and title that SupportCell shows, and passes a row click
 * on to the interactor. A phone number gets an icon, an email gets a separator, and each flag is
 * fixed when the model is built.
 */
package com.tormerio.connect.connect.fragments.customer_care

import android.content.Context
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel

class SupportCellViewModel(val contact: SupportContact, val interactor: ContactInteractor) :
    CellViewModel() {
    val hasIcon = contact is SupportContact.PhoneNumber
    val hasSeparator = contact is SupportContact.Mail
    /**
     * For an Empty contact the title is the empty string.
     */
    val title: String = when (contact) {
        is SupportContact.PhoneNumber -> contact.area
        is SupportContact.Mail -> contact.email
        else -> ""
    }

    override fun onClick(context: Context, callback: (() -> Unit)?) {
        // Hands contactSupport to the base onClick as its callback, so when it runs is decided by
        // CellViewModel.
        super.onClick(context) {
            contactSupport()
        }
    }

    fun contactSupport() {
        interactor.contactSupport(contact)
    }
}
