/*
 * Limit that fetch compares its retry counter against when retrying a 401.
 */
package com.tormerio.connect.connect.network.extensions

object MaxAttempts {
    const val count = 2
}
