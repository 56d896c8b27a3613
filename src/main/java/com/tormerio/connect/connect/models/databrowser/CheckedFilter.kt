/*
 * One checked filter item, holding its id and grade, with no JSON key mapping.
 */
package com.tormerio.connect.connect.models.databrowser

data class CheckedFilter(
        var id: String = "",
        var grade: String = "")
