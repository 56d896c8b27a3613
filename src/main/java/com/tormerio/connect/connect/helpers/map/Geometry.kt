/*
 * Holds a point's x and y as strings with their spatial reference.
 */
package com.tormerio.connect.connect.helpers.map

data class Geometry(val x: String, val y: String, val spatialReference: SpatialReference)
