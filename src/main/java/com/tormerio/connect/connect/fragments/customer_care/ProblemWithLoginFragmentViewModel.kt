/*
 * Acts as the stepper for the problem-with-login screen: its title is read from a string resource
 * at construction, and its steps emit ContactCustomerCare when asked.
 */
package com.tormerio.connect.connect.fragments.customer_care

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.usage.events.LoginEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ProblemWithLoginFragmentViewModel : CustomerCareStepper {
    override var title: String = getStringRes(R.string.problem_with_login)
    override var steps: Observable<CustomerCareStep> = PublishSubject.create()

    /**
     * The cast holds only while steps is still the PublishSubject set above; an emission with no
     * subscriber is dropped.
     */
    fun openContactCustomerCare() {
        LoginEvent().withEventName(LoginEvent.EventName.CustomerCare.value).report()
        (steps as PublishSubject<CustomerCareStep>).onNext(CustomerCareStep.ContactCustomerCare())
    }
}
