/*
 * Names two selection modes, each tied to its wire string value.
 */
package com.tormerio.connect.connect.models.document

enum class FilterType(val value: String) {
    simpleSelection("SimpleSelection"),
    extendedSelection("ExtendedSelection")
}
