/*
 * A NewUsageEvent that adds only opened and closed action names and sets nothing at construction.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.usage.NewUsageEvent

class TableViewerEvent : NewUsageEvent() {

    enum class ActionName(val value: String) {
        Opened("TableViewerOpened"),
        Closed("TableViewerClosed")
    }

}
