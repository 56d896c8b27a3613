/*
 * Gson model of a last change, with its From, To and Date values all kept as strings.
 */
package com.tormerio.connect.connect.models.risks

import com.google.gson.annotations.SerializedName

data class LastChangeDescription(
    @SerializedName("From")
    var from: String = "",
    @SerializedName("To")
    var to: String = "",
    @SerializedName("Date")
    var date: String = ""
)
