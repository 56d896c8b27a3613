/*
 * Wraps the top-level node array of a table of contents and its content type, with hand-written
 * equality that compares the array by its elements.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

data class DocumentTableOfContents(
    @SerializedName("Items")
    var items: Array<DocumentTableOfContentItem>,
    @SerializedName("NodeContentType")
    var contentType: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentTableOfContents) return false

        // Compares elements pairwise with the item equals, so two tables match when their
        // top-level nodes share locations, whatever their labels or children.
        if (!items.contentEquals(other.items)) return false
        if (contentType != other.contentType) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses contentHashCode to stay consistent with the contentEquals check in equals.
        var result = items.contentHashCode()
        result = 31 * result + (contentType?.hashCode() ?: 0)
        return result
    }
}
