/*
 * Enumerates two period request options, Weekday and WeeklyThursday.
 */
package com.tormerio.connect.connect.fragments.databrowser

enum class PeriodRequest {
    Weekday,
    WeeklyThursday
}
