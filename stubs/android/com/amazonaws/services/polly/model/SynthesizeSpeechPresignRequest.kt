// Stand-in for com.amazonaws:aws-android-sdk-polly's request model (tests and local runs only); see AmazonPollyPresigningClient.
package com.amazonaws.services.polly.model

import java.util.Date

class SynthesizeSpeechPresignRequest {
    var text: String? = null
    var voiceId: String? = null
    var outputFormat: String? = null
    var expiration: Date? = null

    fun withText(text: String) = apply { this.text = text }
    /**
     * The SDK class also accepts a VoiceId enum here, while this stub takes only a String.
     */
    fun withVoiceId(voiceId: String) = apply { this.voiceId = voiceId }
    fun withOutputFormat(outputFormat: OutputFormat) = apply { this.outputFormat = outputFormat.toString() }
    fun withExpiration(expiration: Date) = apply { this.expiration = expiration }
}
