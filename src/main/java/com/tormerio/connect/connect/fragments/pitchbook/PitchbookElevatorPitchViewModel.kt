/*
 * Loads the elevator pitch data from the injected pitchbook provider and exposes loading state,
 * errors and data as observable variables for the fragment. Creating the view model injects its
 * dependencies and reports an elevator-pitch-open event once. Screen usage is reported separately,
 * on resume and when the screen is shown again. loadData sets loading to true; then either the
 * error callback or the data callback stores its result and sets loading back to false.
 */
package com.tormerio.connect.connect.fragments.pitchbook

import androidx.lifecycle.ViewModel
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.pitchbook.PitchbookElevatorPitchData
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.providers.IPitchbookProvider
import com.tormerio.connect.connect.usage.events.PitchbookEvent
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import javax.inject.Inject

class PitchbookElevatorPitchViewModel : ViewModel(), AppScreenUsageSending {
    @Inject
    lateinit var pitchbookProvider: IPitchbookProvider

    override var usageScreenId: UsageScreenId? =
            UsageScreenId.PitchbookElevatorPitch

    var isLoading = VariableWithoutInit<Boolean>()
    var errorType = VariableWithoutInit<ErrorType>()
    var data = VariableWithoutInit<PitchbookElevatorPitchData>()

    init {
        // Injection must come first, since pitchbookProvider is lateinit and loadData would throw
        // without it.
        DaggerContainer.connectComponent.inject(this)

        // Sent once per view model instance, unlike screen usage, which repeats on each resume or
        // reshow.
        sendPitchbookUsage()
    }

    fun loadData() {
        isLoading.value = true
        // The first callback receives an ErrorType and the second the loaded data; each publishes
        // its result before clearing isLoading, so the fragment sees the error or the content
        // before the indicator is hidden.
        pitchbookProvider.getPitchbookElevatorPitch(
            {
                errorType.value = it
                isLoading.value = false
            },
            {
                data.value = it
                isLoading.value = false
            }
        )
    }

    fun onResume(isHidden: Boolean, userVisibleHint: Boolean) {
        // Both conditions must hold: a fragment that is hidden or not visible sends nothing.
        if (!isHidden && userVisibleHint) {
            sendAppScreenUsage()
        }
    }

    fun onHiddenChanged(isHidden: Boolean) {
        if (!isHidden) {
            sendAppScreenUsage()
        }
    }

    private fun sendPitchbookUsage() {
        PitchbookEvent().withType(PitchbookEvent.Type.ElevatorPitchOpen).report()
    }
}
