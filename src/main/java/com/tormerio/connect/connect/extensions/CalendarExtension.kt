/*
 * Builds year-Qn quarter labels: the current quarter followed by the twelve before it, stepping
 * back across year boundaries.
 */
package com.tormerio.connect.connect.extensions

import java.util.Calendar

fun Calendar.getQuarterNumber(): Int {

    // Calendar months are zero-based, hence the +1.
    return when ((get(Calendar.MONTH) + 1)) {
        in 1..3 -> 1
        in 4..6 -> 2
        in 7..9 -> 3
        else -> 4
    }
}

fun Calendar.generateCalendarList(): List<String> {
    val calendarList = mutableListOf<String>()

    var quarter = this.getQuarterNumber()
    var year = this.get(Calendar.YEAR)
    calendarList.add("$year-Q$quarter")

    repeat(12) {

        // Going below Q1 wraps to Q4 of the previous year.
        quarter--
        if (quarter == 0) {
            quarter = 4
            year--
        }

        calendarList.add("$year-Q$quarter")
    }
    return calendarList
}

fun Calendar.getQuarter(number: Int): String {
    // Valid indices are 0 to 12, with 0 as the current quarter; other indices throw
    // IndexOutOfBoundsException.
    return this.generateCalendarList()[number]
}
