/*
 * Immutable value holding a channel's id, name and integer importance.
 */
package com.tormerio.connect.connect.helpers

data class ChannelData(
    val id: String,
    val name: String,
    val importance: Int
)
