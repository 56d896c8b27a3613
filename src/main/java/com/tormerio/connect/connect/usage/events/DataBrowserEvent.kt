/*
 * Builds data-browser event names from a data set name, an event kind and an optional frequency.
 * withEventName stores the chosen name on the FirebaseUsageEvent and returns the event for
 * chaining.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.extensions.removeDoubledUnderscores
import com.tormerio.connect.connect.usage.firebase_usage.FirebaseUsageEvent
import java.util.Locale

class DataBrowserEvent : FirebaseUsageEvent() {
    enum class EventName(val value: String) {
        ShowingTab(""),
        Filter("filter"),
        ShowingChart("view_chart");

        /**
         * Joins the mapped name, "_db" and, unless the value is empty, "_" plus the value. For
         * example, ShowingChart with "Saved Query" gives "saved_db_view_chart", and ShowingTab
         * with "PMI by S&P Global" gives "pmi_db".
         */
        fun toString(dataSetName: String) = "${mapDataSetName(dataSetName)}_db${if (value.isEmpty()) value else "_$value"}"

        /**
         * The frequency is lower-cased, so "Monthly" turns "saved_db_view_chart" into
         * "saved_db_view_chart_monthly".
         */
        fun toString(dataSetName: String, frequency: String) = "${toString(dataSetName)}_${frequency.toLowerCase(Locale.ROOT)}"
    }

    fun withEventName(name: String): DataBrowserEvent {
        eventName = name
        return this
    }

    companion object {
        /**
         * Two known names map to short keys. Any other name is lower-cased and keeps only letters,
         * digits and whitespace; only plain spaces then become underscores, before
         * removeDoubledUnderscores runs.
         */
        fun mapDataSetName(dataSetName: String) =
            when (dataSetName.toLowerCase(Locale.ROOT)) {
                "saved query" -> "saved"
                "pmi by s&p global" -> "pmi"
                else -> dataSetName.toLowerCase(Locale.ROOT)
                    .filter { it.isLetterOrDigit() || it.isWhitespace() }
                    .replace(" ", "_")
                    .removeDoubledUnderscores()
            }
    }
}
