/*
 * Bundles a geography with a name and a chart type for one sparkline.
 */
package com.tormerio.connect.connect.models.databrowser

import com.tormerio.connect.connect.helpers.chart.ChartType

class SparklineData(
    var geography: DataBrowserGeography,
    var name: String,
    var chartType: ChartType
)
