/*
 * Requests risk ratings for one country, sent by Gson as CountryId.
 */
package com.tormerio.connect.connect.models.requests

import com.google.gson.annotations.SerializedName

class RiskRatingsRequest(
    @SerializedName(value = "CountryId")
    var countryId: String
)
