/*
 * Names the two error actions, an app crash and an exception, as strings.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.usage.NewUsageEvent

class ErrorEvent : NewUsageEvent() {
    enum class ActionName(val value: String) {
        AppCrashed("AppCrashed"),
        Exception("Exception")
    }
}
