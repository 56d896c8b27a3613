/*
 * Result wrapper holding either an untyped success value or an ErrorType failure.
 */
package com.tormerio.connect.connect.network.events

sealed class Either {
    data class Success(var data: Any?) : Either()
    data class Failure(var error: ErrorType) : Either()
}
