/*
 * Formats values with US separators and zero to two decimals: 1234.5 becomes "1,234.5", 3.0
 * becomes "3" and 1234.567 becomes "1,234.57".
 */
package com.tormerio.connect.connect.helpers.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.NumberFormat
import java.util.Locale

open class DefaultValueFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        // A new formatter is created on every call.
        val formatter = NumberFormat.getInstance(Locale.US)
        formatter.minimumFractionDigits = 0
        formatter.maximumFractionDigits = 2
        return formatter.format(value).toString()
    }
}
