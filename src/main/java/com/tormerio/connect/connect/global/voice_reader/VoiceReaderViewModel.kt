/*
 * Holds the voice reader screen state as observable Variables (view type, document data,
 * visibility, status, title and progress), with crash reporting injected at construction. It also
 * forwards usage events and logs title clicks; nothing in this class drives playback.
 */
package com.tormerio.connect.connect.global.voice_reader

import androidx.lifecycle.ViewModel
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import com.tormerio.connect.connect.models.document.DocumentDefinitionBase
import com.tormerio.connect.connect.models.document.VoiceReaderData
import com.tormerio.connect.connect.usage.events.VoiceReaderEvent
import javax.inject.Inject

class VoiceReaderViewModel : ViewModel() {
    @Inject
    lateinit var crashReportingInteractor: ICrashReportingInteractor

    val voiceReaderViewType = Variable(VoiceReaderViewType.None)
    val document = VariableWithoutInit<VoiceReaderData>()
    var voiceDocument = DocumentDefinitionBase()
    val visible = Variable(false)
    val status = Variable(VoiceReaderStatus.None)
    val documentTitle = Variable("")
    val progress = Variable(0)
    var currentSourceId = ""

    init {
        // Injection runs in init, so crashReportingInteractor is set before any method uses it.
        DaggerContainer.connectComponent.inject(this)
    }

    /**
     * Builds a new VoiceReaderEvent carrying the enum's value and reports it at once.
     */
    fun sendUsage(eventName: VoiceReaderEvent.EventName) {
        VoiceReaderEvent()
                .withEventName(eventName.value).report()
    }

    /**
     * Only writes a log entry through the crash reporting interactor; it opens nothing itself.
     */
    fun onTitleClick() {
        crashReportingInteractor.log("Trying to open ArticleViewer from voice reader", "ArticleViewer.onNoExtraForDocumentName")
    }
}
