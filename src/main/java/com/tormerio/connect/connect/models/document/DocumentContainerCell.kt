/*
 * Holds one Gson-mapped cell made of a type string and a nullable value, and compares and hashes
 * cells on both fields.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

/**
 * Class for the Cell data from Document Center Model
 */
data class DocumentContainerCell (
    @SerializedName("Type") var type: String = "",
    @SerializedName("Value") var value: String?
)  {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentContainerCell) return false

        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // A null value hashes as 0, so two cells with equal types and null values hash alike.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

}
