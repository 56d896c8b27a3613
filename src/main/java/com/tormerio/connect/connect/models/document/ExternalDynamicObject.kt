/*
 * Gson maps an external embedded resource from capitalized JSON keys, and each field defaults to
 * an empty string.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

data class ExternalDynamicObject(
        @SerializedName("Type") var type: String = "",
        @SerializedName("ResourceId") var resourceId: String = "",
        @SerializedName("Url") var url: String = "",
        @SerializedName("Server") var server: String = "")
