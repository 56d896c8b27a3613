package com.tormerio.connect.connect.models

/**
 * Where a touch landed, in the touched view's coordinates.
 */
data class TouchLocation(val x: Float, val y: Float)
