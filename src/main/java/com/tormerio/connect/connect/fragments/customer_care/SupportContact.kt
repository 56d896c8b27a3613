/*
 * Lists the kinds of support contact: none, a phone number with an area, or an email address.
 */
package com.tormerio.connect.connect.fragments.customer_care

sealed class SupportContact {
    class Empty : SupportContact()

    data class PhoneNumber(val area: String, val number: String) :
        SupportContact()

    data class Mail(val email: String) : SupportContact()
}
