/*
 * Holds bounding box corner coordinates as strings with their spatial reference.
 */
package com.tormerio.connect.connect.helpers.map

data class MapExtent(val xmin: String, val ymin: String, val xmax: String, val ymax: String, val spatialReference: SpatialReference)
