/*
 * Pairs a filter id with its value; both fields can be reassigned.
 */
package com.tormerio.connect.connect.models.document

data class FilterValue(
        var id: String,
        var value: String)
