/*
 * Names a cell's position within a group, each paired with a string value.
 */
package com.tormerio.connect.connect.fragments.document_list.cells

enum class GroupCellType(val value: String) {
    None("none"),
    FirstInGroup("firstInGroup"),
    InsideGroup("insideGroup"),
    LastInGroup("lastInGroup"),
}
