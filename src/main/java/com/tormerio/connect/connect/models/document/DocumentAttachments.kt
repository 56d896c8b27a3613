/*
 * Splits a document's attachments into major and minor lists and can merge them into one.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DocumentAttachments(
    @SerializedName("MajorAttachments")
    var majorAttachments: ArrayList<Attachment>,
    @SerializedName("MinorAttachments")
    var minorAttachments: ArrayList<Attachment>
) : Serializable {

    fun allAttachments(): List<Attachment> {
        // union keeps major items first and drops any duplicate by data-class equality, so major
        // [a, b] with minor [b, c] gives [a, b, c].
        return majorAttachments.union(minorAttachments).toList()
    }
}
