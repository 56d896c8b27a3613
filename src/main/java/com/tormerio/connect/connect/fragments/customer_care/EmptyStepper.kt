/*
 * A stepper with a blank title whose steps never emit or complete, so a flow switched to it stops
 * advancing.
 */
package com.tormerio.connect.connect.fragments.customer_care

import io.reactivex.Observable

class EmptyStepper : CustomerCareStepper {
    override var title: String = ""
    override var steps: Observable<CustomerCareStep> = Observable.never()
}
