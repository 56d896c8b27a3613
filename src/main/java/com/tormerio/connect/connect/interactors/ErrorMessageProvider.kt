/*
 * Turns an error type into its message text.
 */
package com.tormerio.connect.connect.interactors

import com.tormerio.connect.connect.network.events.ErrorType

interface ErrorMessageProvider {
    fun getMessage(errorType: ErrorType): String
}
