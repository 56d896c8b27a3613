// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served to this build:
// written from the app's calls only.
package com.github.mikephil.charting.data

/**
 * One point of a line: x, y and any object the app attaches to it.
 */
open class Entry(var x: Float, var y: Float, var data: Any? = null)
