/*
 * Supplies the customer care step: its title and a fixed list of support contacts, four regional
 * phone numbers followed by one mail address. All of them are read from string resources when the
 * object is created. The list order is the order in which the adapter shows them.
 */
package com.tormerio.connect.connect.fragments.customer_care

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ContactCustomerCareViewModel: CustomerCareStepper {
    /**
     * Nothing here emits on this subject.
     */
    override var steps: Observable<CustomerCareStep> = BehaviorSubject.create()

    override var title: String = getStringRes(R.string.contact_customer_care)

    var contacts = arrayOf<SupportContact>(
        SupportContact.PhoneNumber(
            getStringRes(R.string.japanTitle),
            getStringRes(R.string.japanPhoneNumber)),
        SupportContact.PhoneNumber(
            getStringRes(R.string.asiaPacificTitle),
            getStringRes(R.string.asiaPacificPhoneNumber)),
        SupportContact.PhoneNumber(
            getStringRes(R.string.europeMiddleEastTitle),
            getStringRes(R.string.europeMiddleEastPhoneNumber)),
        SupportContact.PhoneNumber(
            getStringRes(R.string.americasTitle),
            getStringRes(R.string.americasPhoneNumber)),
        SupportContact.Mail(
            getStringRes(R.string.customerCareMail)
        )
    )
}
