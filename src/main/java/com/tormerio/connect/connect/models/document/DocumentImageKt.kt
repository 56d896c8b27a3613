/*
 * Fills an image's blank url, description and source from their non-searchable fields, and changes
 * and returns the same instance.
 */
@file:JvmName("DocumentImageKt")

package com.tormerio.connect.connect.models.document

fun DocumentImage.getNonSearchableContentIfNeeded(): DocumentImage {
    if (this.url.isEmpty() && this.description.isEmpty() && this.source.isEmpty()) {
        if (this.urlNonSearchable.isNotEmpty()) {
            this.url = this.urlNonSearchable
        }
        if (this.descriptionNonSearchable.isNotEmpty()) {
            this.description = this.descriptionNonSearchable
        }
        if (this.sourceNonSearchable.isNotEmpty()) {
            this.source = this.sourceNonSearchable
        }
        if (this.urlType.isEmpty()) {
            this.urlType = if (this.url.startsWith("http", ignoreCase = true))
                "Absolute"
            else "Relative"
        }
    }
    return this
}
