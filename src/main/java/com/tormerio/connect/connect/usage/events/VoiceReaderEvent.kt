/*
 * A NewUsageEvent tagged "voice_reader" at construction, holding the voice reader's event names.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.usage.NewUsageEvent

class VoiceReaderEvent : NewUsageEvent() {

    /**
     * These names keep a VoiceReader_ prefix in camel case.
     */
    enum class EventName(val value: String) {
        Opened("VoiceReader_Opened"),
        Closed("VoiceReader_Closed"),
        PlayPauseTapped("VoiceReader_PlayPauseTapped"),
        IconTapped("VoiceReader_IconTapped")
    }

    init {
        usageEvent = "voice_reader"
    }

}
