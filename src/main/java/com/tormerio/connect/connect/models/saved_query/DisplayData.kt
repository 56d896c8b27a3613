/*
 * Name and value pair read from JSON, both defaulting to empty strings.
 */
package com.tormerio.connect.connect.models.saved_query

import com.google.gson.annotations.SerializedName

data class DisplayData(
    @SerializedName("Name")
    var name: String = "",
    @SerializedName("Value")
    var value: String = "")
