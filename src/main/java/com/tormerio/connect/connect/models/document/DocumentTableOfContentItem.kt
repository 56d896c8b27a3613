/*
 * Models one table-of-contents node and its child nodes as a recursive tree for Gson, keyed by
 * source, sourceId and mapId.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

/**
 * Because items is an array, the generated data-class equality would compare it by reference,
 * which is one reason equals and hashCode are written by hand.
 */
data class DocumentTableOfContentItem(
    @SerializedName("Label")
    var label: String? = null,
    @SerializedName("Source")
    var source: String = "",
    @SerializedName("SourceId")
    var sourceId: String = "",
    @SerializedName("MapId")
    var mapId: String = "",
    @SerializedName("IsSelected")
    var isSelected: Boolean = false,
    @SerializedName("IsEnabled")
    var isEnabled: Boolean = false,
    @SerializedName("Items")
    var items: Array<DocumentTableOfContentItem>
) {
    // Items are identified by their location only; label, state and children are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentTableOfContentItem) return false

        // For example, two nodes with the same source, sourceId and mapId but different labels or
        // selection are equal.
        if (source != other.source ||
            sourceId != other.sourceId ||
            mapId != other.mapId
        ) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields equals compares, so equal nodes always hash alike; both must
        // change together.
        var result = source.hashCode()
        result = 31 * result + sourceId.hashCode()
        result = 31 * result + mapId.hashCode()
        return result
    }
}
