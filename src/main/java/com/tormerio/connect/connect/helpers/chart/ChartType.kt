/*
 * Each chart type selects the date format used for the dialog's date labels; RiskSnapshot shares
 * the daily format.
 */
package com.tormerio.connect.connect.helpers.chart

import com.tormerio.connect.connect.helpers.DateFormat

enum class ChartType(val dateFormat: DateFormat.Chart) {
    DataBrowserDailyWeekly(DateFormat.Chart.Daily),
    DataBrowserMonthly(DateFormat.Chart.Monthly),
    DataBrowserAnnual(DateFormat.Chart.Annual),
    RiskSnapshot(DateFormat.Chart.Daily)
}
