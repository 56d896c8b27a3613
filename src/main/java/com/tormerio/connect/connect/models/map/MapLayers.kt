/*
 * Wraps a nullable list of map layers, each one a MapLayer.
 */
package com.tormerio.connect.connect.models.map

data class MapLayers(
    val layers: List<MapLayer>?,
)
