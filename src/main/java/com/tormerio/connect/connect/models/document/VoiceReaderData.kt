/*
 * Carries the TextToVoiceReader strings and a VoiceType, which defaults to DefaultSystem, under
 * Gson key names.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

data class VoiceReaderData constructor(
    @SerializedName("TextToVoiceReader") var textToVoiceReader: Array<String>,
    @SerializedName("VoiceType") var voiceType: String = "DefaultSystem"
) {
    /**
     * Compares the arrays element by element, in order, because a data class's generated equals
     * would compare them by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VoiceReaderData

        if (!textToVoiceReader.contentEquals(other.textToVoiceReader)) return false
        if (voiceType != other.voiceType) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses contentHashCode so that instances which are equal under equals also get the same
        // hash.
        var result = textToVoiceReader.contentHashCode()
        result = 31 * result + voiceType.hashCode()
        return result
    }
}
