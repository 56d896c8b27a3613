/*
 * Gson model that holds one URL string read from the JSON "Url" key.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

data class TableauUrlResponse(
    @SerializedName("Url")
    var url: String = ""
)
