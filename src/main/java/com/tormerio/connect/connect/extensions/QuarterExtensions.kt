package com.tormerio.connect.connect.extensions

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

private val quarterPattern = Regex("""(\d{4})-Q([1-4])""")

/**
 * Quarters from this "YYYY-Qn" quarter to the quarter of now, both counted, so the current quarter
 * gives 1 and the one before it 2. Null when the text is not such a quarter.
 */
fun String?.getNumberOfQuartersTillNow(now: Date = Date()): Int? {
    val (year, quarter) = this?.let { quarterPattern.matchEntire(it.trim()) }?.destructured ?: return null
    val cal = Calendar.getInstance().apply { time = now }
    val nowIndex = cal.get(Calendar.YEAR) * 4 + cal.get(Calendar.MONTH) / 3
    return nowIndex - (year.toInt() * 4 + quarter.toInt() - 1) + 1
}

/**
 * Milliseconds since the epoch of the first instant (UTC) of this "YYYY-Qn" quarter, e.g. "2020-Q2"
 * gives 2020-04-01T00:00Z. Null when the text is not such a quarter.
 */
fun String.toTimestamp(): Long? {
    val (year, quarter) = quarterPattern.matchEntire(trim())?.destructured ?: return null
    return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        clear()
        set(year.toInt(), (quarter.toInt() - 1) * 3, 1)
    }.timeInMillis
}
