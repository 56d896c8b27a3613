/*
 * Describes a link to a document as read from or written to JSON by Gson, with each property
 * mapped to a capitalised key; create fills only the location and local flag.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

data class DocumentLink(
    @SerializedName("Title")
    var title: String = "",
    @SerializedName("Url")
    var url: String = "",
    @SerializedName("Source")
    var source: String = "",
    @SerializedName("SourceId")
    var sourceId: String = "",
    @SerializedName("MapId")
    var mapId: String? = null,
    @SerializedName("IsLocal")
    var isLocal: Boolean,
    @SerializedName("Workbench")
    var workbench: String? = null
) {
    companion object {
        /**
         * Title keeps its empty-string default, and mapId and workbench stay null, so callers must
         * set those afterwards if needed.
         */
        fun create(
            url: String,
            source: String,
            sourceId: String,
            isLocal: Boolean
        ) = DocumentLink(
            url = url,
            source = source,
            sourceId = sourceId,
            isLocal = isLocal
        )
    }
}
