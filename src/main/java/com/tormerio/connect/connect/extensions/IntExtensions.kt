package com.tormerio.connect.connect.extensions

import java.util.Calendar
import java.util.Date

// Quarter that lies this many quarters before currentDate, formatted as "YYYY-Qn"
fun Int.toQuarter(currentDate: Date = Date()): String {
    // MONTH is zero-based, so month / 3 gives 0 to 3. For month index 4 with this = 2: Y*4 + 1 - 2
    // = Y*4 - 1, which is year Y-1, Q4.
    val cal = Calendar.getInstance().apply { time = currentDate }
    val quarterFromRelative = cal.get(Calendar.YEAR) * 4 + cal.get(Calendar.MONTH) / 3 - this
    return "${quarterFromRelative / 4}-Q${quarterFromRelative % 4 + 1}"
}
