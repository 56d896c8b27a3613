/*
 * Reuses BasicChartDialog to chart sparkline data for a saved query, hiding the unit, horizontal
 * line, geography and name views.
 */
package com.tormerio.connect.connect.fragments.saved_query

import android.content.Context
import android.view.View
import com.tormerio.connect.connect.helpers.chart.BasicChartDialog
import com.tormerio.connect.connect.models.databrowser.SparklineData

class SavedQueryChartDialog(context: Context, sparklineData: SparklineData): BasicChartDialog (context, sparklineData) {
    /**
     * Runs after the base class's initialisation, so alertView already exists here.
     */
    init {
        alertView.apply {
            unitLabel.visibility = View.GONE
            horizontalLine.visibility = View.GONE
            geographyLabel.visibility = View.GONE
            nameLabel.visibility = View.GONE
        }
    }
}
