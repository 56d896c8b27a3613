/*
 * Contract for pitchbook data. Most members are callback-based loads that report failures through
 * a separate ErrorType callback. getRecentPitchcards instead returns an Observable, while
 * saveToRecent and sendPitchbookFeedback return nothing and take no callbacks.
 */
package com.tormerio.connect.connect.providers

import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel
import com.tormerio.connect.connect.models.pitchbook.PitchbookElevatorPitchData
import com.tormerio.connect.connect.models.pitchbook.PitchbookFeedbackConfiguration
import com.tormerio.connect.connect.models.pitchbook.PitchbookHomeData
import com.tormerio.connect.connect.models.pitchbook.PitchbookSearchResultData
import com.tormerio.connect.connect.models.pitchbook.PitchcardDocument
import com.tormerio.connect.connect.models.requests.PitchbookFeedbackRequest
import com.tormerio.connect.connect.network.events.ErrorType

import io.reactivex.Observable

interface IPitchbookProvider {
    fun getPitchbookHomeData(callbackError: (ErrorType) -> Unit, callback: (PitchbookHomeData) -> Unit)
    /**
     * page defaults to 0 but sits before the callbacks, so a caller that omits it must name
     * callbackError; callback can still be passed as a trailing lambda.
     */
    fun getPitchbookSearchResults(keyword: String, page: Int = 0, callbackError: (ErrorType) -> Unit, callback: (List<PitchbookSearchResultData>) -> Unit)
    /**
     * A successful load hands over three values in one call: cell view models, a list of documents
     * and a feedback configuration.
     */
    fun getPitchcardData(pitchcardDocument: PitchcardDocument, callbackError: (ErrorType) -> Unit, callback: (List<PitchcardCellViewModel>, List<PitchcardDocument>, PitchbookFeedbackConfiguration) -> Unit)
    fun getPitchbookElevatorPitch(callbackError: (ErrorType) -> Unit, callback: (PitchbookElevatorPitchData) -> Unit)
    fun getPitchbookRecentlyUpdated(callbackError: (ErrorType) -> Unit, callback: (List<PitchcardDocument>) -> Unit)
    fun saveToRecent(pitchcardDocument: PitchcardDocument)
    fun getRecentPitchcards(): Observable<List<PitchcardDocument>>
    fun sendPitchbookFeedback(pitchbookFeedbackRequest: PitchbookFeedbackRequest)
}
