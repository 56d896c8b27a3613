/*
 * Gson model for a named group of risk countries.
 */
package com.tormerio.connect.connect.models.risk_tool

import com.google.gson.annotations.SerializedName

/**
 * Countries has no default value, so building a group in code requires a list.
 */
data class RiskCountriesGroup (
    @SerializedName("Id")
    var id: Int = 0,

    @SerializedName("Name")
    var name: String = "",

    @SerializedName("Countries")
    var countries: List<RiskCountry>
)
