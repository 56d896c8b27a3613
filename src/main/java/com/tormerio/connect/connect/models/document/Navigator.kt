/*
 * Gson model for a named navigator whose values list defaults to null, not to an empty list.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

data class Navigator(
    @SerializedName("Name")
    var name: String? = "",

    @SerializedName("Values")
    var values: List<NavigatorValue>? = null
)
