/*
 * Builds the "darkmode_switch" event, whose status is limited to on, off or system by the Status
 * enum.
 */
package com.tormerio.connect.connect.usage.firebase_usage

// See how to use ihs firebase usage event at FirebaseUsageEvent.kt
class DarkmodeSwitchEvent : FirebaseUsageEvent() {
    init {
        eventName = "darkmode_switch"
    }

    enum class Parameter(val value: String) {
        Status("status")
    }

    fun withStatus(status: DarkmodeSwitchEvent.Status): DarkmodeSwitchEvent {
        withParameter(Parameter.Status.value, status.value)
        return this
    }

    /**
     * Without withStatus, report sends an ErrorUsageEvent with the message "DarkmodeSwitchEvent:
     * status: null".
     */
    override fun report() = report(Parameter.values().map { it.value })

    enum class Status(val value: String) {
        On("on"),
        Off("off"),
        System("system")
    }
}
