/*
 * Holds a shared attempt limit of three as a compile-time constant.
 */
package com.tormerio.connect.connect.interactors

object MaxAttempts {
    const val count = 3
}
