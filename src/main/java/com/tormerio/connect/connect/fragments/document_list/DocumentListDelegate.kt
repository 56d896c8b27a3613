/*
 * Callback interface for reporting fetch errors, empty results, progress, load-more indicator
 * state and the end of a refresh.
 */
package com.tormerio.connect.connect.fragments.document_list

import com.tormerio.connect.connect.network.events.ErrorType

interface DocumentListDelegate {
    fun fetchingError(isInitialCall: Boolean, errorType: ErrorType)
    fun noDataAvailable(showNoDataAvailable: Boolean)
    fun updateProgressBar(isStarted: Boolean)
    fun updateLoadMoreIndicator(showLoadMoreIndicator: Boolean)
    fun refreshingEnded()
}
