/*
 * Turns support and analyst contacts into Android intents started from the given Context. Phone
 * numbers open the dialer with the number filled in, and mail addresses open a chooser for a
 * mailto message. Support contacts also report a LoginEvent usage event before the intent starts,
 * while analyst contacts are opened without any report.
 */
package com.tormerio.connect.connect.fragments.customer_care

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat

import com.tormerio.connect.connect.activities.article.AnalystContact
import com.tormerio.connect.connect.usage.events.LoginEvent

class AndroidContactInteractor(private val context: Context): ContactInteractor {
    override fun contactAnalyst(analystContact: AnalystContact) {
        when (analystContact) {
            is AnalystContact.PhoneNumber -> call(analystContact.number)
            is AnalystContact.Mail -> email(analystContact.email)
        }
    }

    override fun contactSupport(contact: SupportContact) {
        // An Empty contact does nothing: no event, no intent.
        when (contact) {
            is SupportContact.Mail -> {
                sendSupportMailUsage()
                email(contact.email)
            }
            is SupportContact.PhoneNumber -> {
                sendSupportCallUsage()
                call(contact.number)
            }
            is SupportContact.Empty -> {}
        }
    }

    private fun sendSupportCallUsage() {
        LoginEvent().withEventName(LoginEvent.EventName.Call.value).report()
    }

    private fun sendSupportMailUsage() {
        LoginEvent().withEventName(LoginEvent.EventName.Mail.value).report()
    }

    private fun call(number: String) {
        // ACTION_DIAL only fills in the dialer; the user must still place the call, so no call
        // permission is needed.
        val phone = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        ContextCompat.startActivity(context, phone, null)
    }

    private fun email(email: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:$email")
        ContextCompat.startActivity(context, Intent.createChooser(emailIntent, "Send email"), null)
    }
}
