/*
 * Gson model of one risk country, read from the JSON keys Id, Name and Code.
 */
package com.tormerio.connect.connect.models.risk_tool

import com.google.gson.annotations.SerializedName

/**
 * Group carries no JSON key annotation, unlike the other three fields.
 */
data class RiskCountry (

    @SerializedName("Id")
    var id: Int = 0,

    @SerializedName("Name")
    var name: String = "",

    @SerializedName("Code")
    var code: String = "",

    var group: String = ""
)
