/*
 * Builds the "pitchcard" usage event: callers chain withType and withPitchcardName, then call
 * report.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.usage.firebase_usage.FirebaseUsageEvent

class PitchcardEvent : FirebaseUsageEvent() {

    enum class Type(val value: String) {
        TapSendEmail("tap_send_email"),
        Open("open")
    }

    enum class Parameter(val value: String) {
        Type("type"),
        PitchcardName("pitchcard_name")
    }

    init {
        eventName = "pitchcard"
    }

    fun withType(type: PitchcardEvent.Type): PitchcardEvent {
        withParameter(Parameter.Type.value, type.value)
        return this
    }

    fun withPitchcardName(pitchcardName: String): PitchcardEvent {
        withParameter(Parameter.PitchcardName.value, pitchcardName)
        return this
    }

    /**
     * Both type and pitchcard_name are obligatory, so if either is unset or blank an
     * ErrorUsageEvent listing each key's value is reported instead.
     */
    override fun report() = report(Parameter.values().map { it.value })

}
