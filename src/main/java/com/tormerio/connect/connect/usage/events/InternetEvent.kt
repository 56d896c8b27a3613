/*
 * Names the internet event actions: a detected connection speed and a lost connection.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.usage.NewUsageEvent

class InternetEvent : NewUsageEvent() {
    enum class ActionName(val value: String) {
        SpeedDetected("SpeedDetected"),
        ConnectionLost("ConnectionLost")
    }
}
