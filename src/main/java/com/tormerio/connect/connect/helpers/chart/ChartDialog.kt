/*
 * Adds the name, geography and unit labels on top of the base dialog. This runs after the base
 * init, so alertView is already inflated.
 */
package com.tormerio.connect.connect.helpers.chart

import android.content.Context
import com.tormerio.connect.connect.models.databrowser.DataBrowserGeography
import com.tormerio.connect.connect.models.databrowser.SparklineData

class ChartDialog(context: Context, sparklineData: SparklineData) : BasicChartDialog(context, sparklineData) {

    init {
        configureUI()
    }

    // set up the entire custom part of the dialog
    private fun configureUI() {
        alertView.nameLabel.text = sparklineData.name

        val geography = sparklineData.geography
        setupGeography(sparklineData, geography)
        setupUnitLabel(geography)
    }

    private fun setupUnitLabel(geography: DataBrowserGeography) {
        alertView.unitLabel.apply {
            text = geography.unit
        }
    }

    private fun setupGeography(sparklineData: SparklineData,geography: DataBrowserGeography) {

        val geographyName = sparklineData.geography.geography
        val geographyTerm = geography.terms
        var text = geographyName
        // For example, geography "Germany" with terms "EU" gives "Germany (EU)"; null or empty
        // terms leave the name alone.
        if(!geographyTerm.isNullOrEmpty()){
            text = "$text (${geography.terms})"
        }
        alertView.geographyLabel.text = text
    }
}
