/*
 * Gson-mapped snapshot holding chart data and a description of the last change, each left null
 * when absent.
 */
package com.tormerio.connect.connect.models.risks

import com.google.gson.annotations.SerializedName
import com.tormerio.connect.connect.models.databrowser.ChartData

data class RiskSnapshot (
    @SerializedName("ChartData") var chartData: ChartData? = null,
    @SerializedName("LastChangeDescription") var lastChangeDescription: LastChangeDescription? = null
    )
