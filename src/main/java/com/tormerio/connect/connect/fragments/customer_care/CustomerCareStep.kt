/*
 * Lists the screens the customer care flow can show; navigate maps each one to a fragment.
 */
package com.tormerio.connect.connect.fragments.customer_care

sealed class CustomerCareStep {
    class ProblemWithLogin: CustomerCareStep()
    class ContactCustomerCare: CustomerCareStep()
    class ResetPasswordSucces: CustomerCareStep()
}
