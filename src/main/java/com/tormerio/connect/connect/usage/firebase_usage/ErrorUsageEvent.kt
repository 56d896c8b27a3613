package com.tormerio.connect.connect.usage.firebase_usage

import com.tormerio.connect.connect.usage.UsageReporter

// See how to use ihs firebase usage event at FirebaseUsageEvent.kt
class ErrorUsageEvent(val message: String) : FirebaseUsageEvent() {
    init {
        eventName = "fa_report_error"
        withParameter(Parameter.Message.value, message)
    }

    enum class Parameter(val value: String) {
        Message("message")
    }

    /**
     * Goes straight to UsageReporter, skipping the name and parameter checks that produce error
     * events.
     */
    override fun report() = UsageReporter.report(this)
}
