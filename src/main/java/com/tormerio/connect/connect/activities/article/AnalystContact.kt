/*
 * Two kinds of analyst contact: an email address or a phone number.
 */
package com.tormerio.connect.connect.activities.article

sealed class AnalystContact {
    data class Mail(val email: String) : AnalystContact()
    data class PhoneNumber(val number: String) : AnalystContact()
}
