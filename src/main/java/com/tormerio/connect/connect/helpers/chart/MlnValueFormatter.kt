/*
 * Appends "M" to the default format: 2.5 becomes "2.5M".
 */
package com.tormerio.connect.connect.helpers.chart

class MlnValueFormatter : DefaultValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return "${super.getFormattedValue(value)}M"
    }
}
