/*
 * Supplies a title for the header and a stream of steps that decides the flow's next screen.
 */
package com.tormerio.connect.connect.fragments.customer_care

import io.reactivex.Observable

interface CustomerCareStepper {
    var title: String
    var steps: Observable<CustomerCareStep>
}
