/*
 * Builds and sends a user's feedback on one pitchcard. The feedback configuration, comment and
 * selected option are set on the model from outside, and sendFeedbackResponse turns them and the
 * given value into a PitchbookFeedbackRequest that goes to the injected pitchbook provider.
 */
package com.tormerio.connect.connect.fragments.pitchbook

import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.pitchbook.PitchbookFeedbackConfiguration
import com.tormerio.connect.connect.models.requests.PitchbookFeedbackRequest
import com.tormerio.connect.connect.providers.IPitchbookProvider
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class PitchcardFeedbackViewModel(var pitchcardId: Int) {
    @Inject
    lateinit var pitchbookProvider: IPitchbookProvider
    /**
     * Stays without a value until set; until then requests carry feedback version 0 and the
     * last-option comment check answers false.
     */
    var feedbackConfiguration: VariableWithoutInit<PitchbookFeedbackConfiguration> =
        VariableWithoutInit()
    var feedbackComment: String = ""
    var selectedFeedbackOption: String = ""
    var shouldScrollDown: BehaviorSubject<Boolean> = BehaviorSubject.create()
    var collapseFeedback: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Flag kept for the view that owns this model; nothing shown here reads or changes it.
     */
    var fdbCellsAdded = false

    init {
        // The component is force-unwrapped, so constructing this before the container has a
        // component throws; injection here is what fills pitchbookProvider before
        // sendFeedbackResponse can use it.
        DaggerContainer.connectComponent!!.inject(this)
    }


    fun sendFeedbackResponse(value: Int) {
        val feedbackRequest =
            getPitchbookFeedbackRequest(value)
        pitchbookProvider.sendPitchbookFeedback(feedbackRequest)
    }

    private fun getPitchbookFeedbackRequest(value: Int): PitchbookFeedbackRequest {
        val request = PitchbookFeedbackRequest()
        // Falls back to version 0 when no configuration has been set.
        request.feedbackVersion = feedbackConfiguration.value?.pitchbookFeedbackVersion ?: 0
        request.pitchcardId = pitchcardId
        request.feedbackValue = value

        // Only a value of zero or below carries the comment and option: value 2 sends just
        // version, pitchcard id and value, while value 0 also sends feedbackComment and
        // selectedFeedbackOption.
        when {
            value > 0 -> request
            else -> {
                request.comment = feedbackComment
                request.option = selectedFeedbackOption
            }
        }

        return request
    }

    fun isCommentForLastFeedbackOption(): Boolean {
        return feedbackConfiguration.value?.isCommentForLastOption ?: false
    }
}
