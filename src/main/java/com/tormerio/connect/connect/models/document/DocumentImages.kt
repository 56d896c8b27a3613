/*
 * Wraps a Gson-mapped image array; equals and hashCode work on the array contents, not on array
 * identity.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DocumentImages(
    @SerializedName("Images") var images: Array<DocumentImage>
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class here, so the check returns false.
        if (javaClass != other?.javaClass) return false

        other as DocumentImages

        if (!images.contentEquals(other.images)) return false

        return true
    }

    override fun hashCode(): Int {
        return images.contentHashCode()
    }
}
