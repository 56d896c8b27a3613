/*
 * Describes one attachment, bound through Gson to PascalCase JSON keys and Serializable so it can
 * go through Java serialization.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only url and shareRelativeUrl are nullable; the JSON key Extension maps to fileExtension, and
 * other properties default to empty or false.
 */
data class Attachment(
    @SerializedName("Title")
    var title: String = "",
    @SerializedName("Url")
    var url: String? = "",
    @SerializedName("Type")
    var type: String = "",
    @SerializedName("Source")
    var source: String = "",
    @SerializedName("Id")
    var id: String = "",
    @SerializedName("IsDrm")
    var isDrm: Boolean = false,
    @SerializedName("ShareRelativeUrl")
    var shareRelativeUrl: String? = "",
    @SerializedName("IsSupportedBySafari")
    var isSupportedBySafari: Boolean = false,
    @SerializedName("Extension")
    var fileExtension: String = ""
) : Serializable
