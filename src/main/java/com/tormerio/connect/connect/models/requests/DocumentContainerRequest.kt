/*
 * Gson body holding a document's source, source id, optional map id and entitlements override.
 */
package com.tormerio.connect.connect.models.requests

import com.google.gson.annotations.SerializedName

/**
 * entitlementsOverride has no default, so every caller must pass it, even when it is null.
 */
class DocumentContainerRequest(
    @SerializedName(value = "Source")
    var source: String = "",
    @SerializedName(value = "SourceId")
    var sourceId: String = "",
    @SerializedName(value = "MapId")
    var mapId: String? = null,
    @SerializedName(value = "EntitlementsOverride")
    var entitlementsOverride: String?
)
