/*
 * Holds a latitude and longitude pair that Java serialization can write and read.
 */
package com.tormerio.connect.connect.models.map

import java.io.Serializable

class MapLocation(
    val lat: Double, val lng: Double
) : Serializable
