/*
 * Describes one map layer by an optional id, name and time extent.
 */
package com.tormerio.connect.connect.models.map

data class MapLayer(
    val id: Int?,
    val name: String?,
    val timeInfo: TimeInfo?
)
