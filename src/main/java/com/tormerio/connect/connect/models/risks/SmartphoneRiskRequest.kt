/*
 * Request body naming a risk, country and service, each written under its capitalised JSON key.
 */
package com.tormerio.connect.connect.models.risks

import com.google.gson.annotations.SerializedName

data class SmartphoneRiskRequest (
    @SerializedName("RiskId") var riskId: String = "",
    @SerializedName("CountryId") var countryId: String = "",
    @SerializedName("Service") var service: String = ""
    )
