/*
 * A stepper that emits its one step on subscription and then stays open without further emissions
 * or completion; start uses it to inject the first step.
 */
package com.tormerio.connect.connect.fragments.customer_care

import io.reactivex.Observable

class OneStepper(val step: CustomerCareStep) : CustomerCareStepper {

    override var steps: Observable<CustomerCareStep> = Observable.never<CustomerCareStep>().startWith(step)
    override var title: String = ""
}
