/*
 * Gson request body that carries type, resource id, server and filter as strings, each defaulting
 * to empty.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

data class TableauUrlRequest(
    @SerializedName("Type")
    var type: String = "",
    @SerializedName("ResourceId")
    var resourceId: String = "",
    @SerializedName("Server")
    var server: String = "",
    @SerializedName("Filter")
    var filter: String = ""
)
