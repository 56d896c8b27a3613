/*
 * A NewUsageEvent whose usageEvent is "screen_view_event" from construction.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.usage.NewUsageEvent

class ScreenViewUsageEvent : NewUsageEvent() {

    init {
        usageEvent = "screen_view_event"
    }

}
