/*
 * Names the filter panel actions, from opening and clearing to picking and choosing saved filters,
 * as strings.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.usage.NewUsageEvent

class FilterEvent : NewUsageEvent() {
    enum class ActionName(val value: String) {
        Opened("Opened"),
        Closed("Closed"),
        Cleared("Cleared"),
        Pick("Pick"),
        YourFiltersOpened("YourFiltersOpened"),
        YourFiltersSelected("YourFiltersSelected")
    }
}
