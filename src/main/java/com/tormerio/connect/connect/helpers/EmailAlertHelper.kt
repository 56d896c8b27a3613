package com.tormerio.connect.connect.helpers

import android.os.Bundle

object EmailAlertHelper {
    fun getEmailAlertType(url: String): EmailAlertType {
        // The deep link arrives lowercased (MainConnectViewModel), so the match ignores case; every
        // other URL is treated as a document.
        return if (url.contains("AllHeadlineAnalysis", ignoreCase = true)) {
            EmailAlertType.HeadlineAnalysis
        } else {
            EmailAlertType.Document
        }
    }

    fun getNotificationUrl(extras: Bundle?): String? {
        return if (extras != null) {
            // Both Bundle keys must be present, or no URL is built.
            val docId = extras.getString("docid")
            val sourceCode = extras.getString("source")

            getNotificationUrl(sourceCode, docId)
        } else null
    }

    fun getNotificationUrl(source: String?, docId: String?): String? {
        // Either value missing yields null; the values are inserted as given.
        return if (docId != null && source != null) {
            "https://connect.tormerio.com/EmailAlerts/OpenDocument?docId=$docId&source=$source"
        } else null
    }
}
