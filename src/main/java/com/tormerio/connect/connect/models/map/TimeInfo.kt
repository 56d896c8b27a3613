/*
 * Wraps timeExtent, which callers must null-check before reading its Long values.
 */
package com.tormerio.connect.connect.models.map

data class TimeInfo(
    val timeExtent: List<Long>?
)
