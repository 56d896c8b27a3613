// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served to this build:
// written from the app's calls only.
package com.github.mikephil.charting.components

/**
 * The list of data set labels with their colours, drawn below the chart.
 */
class Legend : ComponentBase()
