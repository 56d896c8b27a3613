/*
 * Pairs a step's fragment with the stepper whose title and steps take over once it is shown.
 */
package com.tormerio.connect.connect.fragments.customer_care

import androidx.fragment.app.Fragment

class CustomerCareTransaction(val fragment: Fragment, val stepper: CustomerCareStepper) { }
