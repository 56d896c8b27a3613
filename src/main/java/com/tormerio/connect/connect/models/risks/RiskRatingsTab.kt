/*
 * Gson-mapped tab of risk ratings: a name and service id with its list of risk scores.
 */
package com.tormerio.connect.connect.models.risks

import com.google.gson.annotations.SerializedName

data class RiskRatingsTab (
    @SerializedName("Name") var name: String = "",
    @SerializedName("ServiceId") var serviceId: String = "",
    @SerializedName("WidgetId") var widgetId: String? = null,
    @SerializedName("RiskScores") var riskScores: List<RiskRatingsScores> = listOf()
    )
