/*
 * Holds the single loading action, for loading that finished with a duration.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.usage.NewUsageEvent

class LoadingEvent : NewUsageEvent() {
    enum class ActionName(val value: String) {
        FinishedWithDuration("FinishedWithDuration")
    }
}
