// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served to this build:
// written from the app's calls only.
package com.github.mikephil.charting.utils

/**
 * A point in pixels, used for marker offsets.
 */
class MPPointF(var x: Float, var y: Float)
