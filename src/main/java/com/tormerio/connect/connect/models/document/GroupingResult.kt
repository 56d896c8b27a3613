/*
 * Gson model that pairs a field name with its list of string values.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

class GroupingResult(
    @SerializedName("Field")
    var field:String? = "",
    @SerializedName("Values")
    var values: List<String>? = emptyList()
)
