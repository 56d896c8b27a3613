package com.tormerio.connect.connect.extensions

import java.util.Calendar
import java.util.Date

/**
 * Formats this timestamp (milliseconds since the epoch) as the quarter it falls in, e.g. "YYYY-Qn".
 */
fun Long.toQuarter(): String {
    // Uses the default time zone, so a timestamp near a quarter boundary can land in either
    // quarter.
    val cal = Calendar.getInstance().apply { time = Date(this@toQuarter) }
    // Unlike Int.toQuarter, there is no offset. Month index 7 gives Y*4 + 2, which is Q3.
    val quarterFromRelative = cal.get(Calendar.YEAR) * 4 + cal.get(Calendar.MONTH) / 3
    return "${quarterFromRelative / 4}-Q${quarterFromRelative % 4 + 1}"
}

/**
 * Quarters from the quarter of this time extent's start (index 0, milliseconds since the epoch) to
 * the quarter of now, both counted. Null for an empty extent.
 */
fun List<Long>.getNumberOfQuartersTillNow(now: Date = Date()): Int? =
    firstOrNull()?.toQuarter()?.getNumberOfQuartersTillNow(now)
