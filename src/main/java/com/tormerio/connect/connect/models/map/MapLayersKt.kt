package com.tormerio.connect.connect.models.map

/**
 * A layer's time extent is kept in [TimeInfo] as a list of Long values.
 */
