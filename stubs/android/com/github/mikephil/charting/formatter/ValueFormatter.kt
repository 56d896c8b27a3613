// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served to this build:
// written from the app's calls only.
package com.github.mikephil.charting.formatter

/**
 * Turns a chart value into the text of a label. The default gives the value as written by
 * Float.toString.
 */
open class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
