// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served to this build:
// written from the app's calls only.
package com.github.mikephil.charting.components

import android.graphics.Color

/**
 * A part of the chart (axis, legend, description) that can be switched off and has a text colour.
 */
abstract class ComponentBase {
    var isEnabled = true
    var textColor = Color.BLACK
}
