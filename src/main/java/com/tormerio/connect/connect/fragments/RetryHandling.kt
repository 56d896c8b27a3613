/*
 * Declares a single onRetry callback for classes that can repeat an action.
 */
package com.tormerio.connect.connect.fragments

interface RetryHandling {

    fun onRetry()
}
