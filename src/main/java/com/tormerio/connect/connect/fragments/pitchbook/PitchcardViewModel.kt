/*
 * Screen state for one pitchcard document. Constructing it injects the provider and reports an
 * Open event with the document's title. loadData asks the provider for the card's cells, child
 * documents and feedback configuration, publishing them or an error through the observable fields,
 * with isLoading marking the request. Usage is reported under the PitchbookCard screen id.
 */
package com.tormerio.connect.connect.fragments.pitchbook

import androidx.lifecycle.ViewModel
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell.PitchcardCellViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.pitchbook.PitchbookFeedbackConfiguration
import com.tormerio.connect.connect.models.pitchbook.PitchcardDocument
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.providers.IPitchbookProvider
import com.tormerio.connect.connect.usage.events.PitchbookEvent
import com.tormerio.connect.connect.usage.events.PitchcardEvent
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import javax.inject.Inject

class PitchcardViewModel(val model: PitchcardDocument) : ViewModel(), AppScreenUsageSending {

    override var usageScreenId: UsageScreenId = UsageScreenId.PitchbookCard

    init {
        // The component is force-unwrapped, so building this before the container has a component
        // throws.
        DaggerContainer.connectComponent!!.inject(this)

        // Reported once per view model, so recreating it reports another Open event.
        PitchcardEvent()
            .withType(PitchcardEvent.Type.Open)
            .withPitchcardName(model.title)
            .report()
    }

    @Inject
    lateinit var pitchbookProvider: IPitchbookProvider

    /**
     * Each of these holds no value until loadData's callbacks set it.
     */
    var isLoading: VariableWithoutInit<Boolean> = VariableWithoutInit()
    var errorType: VariableWithoutInit<ErrorType> = VariableWithoutInit()
    var cells: VariableWithoutInit<List<PitchcardCellViewModel>> = VariableWithoutInit()
    var children: VariableWithoutInit<List<PitchcardDocument>> = VariableWithoutInit()
    var feedbackConfiguration: VariableWithoutInit<PitchbookFeedbackConfiguration> = VariableWithoutInit()

    /**
     * Reports a pitchbook-level event, unlike the pitchcard Open event sent on construction.
     */
    fun sendUsage(type: PitchbookEvent.Type) {
        PitchbookEvent()
            .withType(type)
            .report()
    }

    fun loadData() {
        isLoading.value = true
        // The first callback handles failure, the second success; either one clears isLoading.
        pitchbookProvider.getPitchcardData(model,
            {
                errorType.value = it
                isLoading.value = false
            },
            { cellsData, childrenData, feedbackConfigurationData ->
                cells.value = cellsData
                children.value = childrenData
                feedbackConfiguration.value = feedbackConfigurationData
                // Cleared last, so when isLoading turns false the cells, children and
                // configuration are already set.
                isLoading.value = false
            })
    }

    fun saveToRecent() {
        // Hands the whole document to the provider to record as recently viewed.
        pitchbookProvider.saveToRecent(model)
    }
}
