/*
 * Declares the callback a document list uses to report fetch errors.
 */
package com.tormerio.connect.connect.fragments.risk_tool

import com.tormerio.connect.connect.network.events.ErrorType

interface DocumentListDelegate {
    fun fetchingError(isInitialCall: Boolean, errorType: ErrorType)
}
