/*
 * Gson model that pairs a display name with its value, both non-null strings defaulting to empty.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

data class NavigatorValue(
    @SerializedName("DisplayName")
    var displayName: String = "",

    @SerializedName("Value")
    var value: String = ""
)
