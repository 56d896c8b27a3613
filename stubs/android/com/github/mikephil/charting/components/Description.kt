// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served to this build:
// written from the app's calls only.
package com.github.mikephil.charting.components

/**
 * A text drawn in the bottom right corner of the chart.
 */
class Description : ComponentBase() {
    var text = "Description Label"
}
