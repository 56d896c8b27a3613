/*
 * Date patterns for charts, one per granularity: day, month, year.
 */
package com.tormerio.connect.connect.helpers

object DateFormat {
    enum class Chart(val pattern: String) {
        Daily("dd-MMM-yy"),
        Monthly("MMM-yy"),
        Annual("yyyy")
    }
}
