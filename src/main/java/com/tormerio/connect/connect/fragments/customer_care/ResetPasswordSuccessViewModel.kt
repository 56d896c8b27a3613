/*
 * Customer-care step for the success screen, which pushes a ContactCustomerCare step onto steps
 * when asked.
 */
package com.tormerio.connect.connect.fragments.customer_care

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.stringRes

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ResetPasswordSuccessViewModel() : CustomerCareStepper {

    override var title: String = R.string.reset_password.stringRes
    override var steps: Observable<CustomerCareStep> = BehaviorSubject.create()

    /**
     * The cast succeeds only while steps still holds the BehaviorSubject it was initialised with.
     */
    fun openContactCustomerCare() {
        (steps as BehaviorSubject<CustomerCareStep>).onNext(CustomerCareStep.ContactCustomerCare())
    }
}
