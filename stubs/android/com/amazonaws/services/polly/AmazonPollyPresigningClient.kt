// Stand-in for com.amazonaws:aws-android-sdk-polly (tests and local runs only): the real client
// signs a SynthesizeSpeech url for Amazon Polly with credentials fetched from Amazon Cognito over
// the internet. This one builds the same GET /v1/speech url (OutputFormat, Text, VoiceId and the
// caller's identity as X-Amz-Credential, valid for X-Amz-Expires seconds) on the stand-in speech
// service of the stand-in server (system property standin.polly.url, by default
// http://localhost:8089/polly/). Only the members the app calls.
package com.amazonaws.services.polly

import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.auth.CognitoCredentialsProvider
import com.amazonaws.services.polly.model.SynthesizeSpeechPresignRequest
import java.net.URL
import java.net.URLEncoder

class AmazonPollyPresigningClient(private val credentialsProvider: AWSCredentialsProvider) {

    fun getPresignedSynthesizeSpeechUrl(request: SynthesizeSpeechPresignRequest): URL {
        val endpoint = System.getProperty("standin.polly.url") ?: "http://localhost:8089/polly/"
        val identity = (credentialsProvider as? CognitoCredentialsProvider)?.identityPoolId ?: ""
        val expires = ((request.expiration?.time ?: (System.currentTimeMillis() + 15 * 60_000)) - System.currentTimeMillis()) / 1000
        fun encode(value: String) = URLEncoder.encode(value, "UTF-8").replace("+", "%20")
        val query = listOf(
            "OutputFormat" to request.outputFormat,
            "Text" to request.text,
            "VoiceId" to request.voiceId,
            "X-Amz-Credential" to identity,
            "X-Amz-Expires" to expires.toString()
        ).filter { it.second != null }.joinToString("&") { "${it.first}=${encode(it.second!!)}" }
        return URL("${endpoint}v1/speech?$query")
    }
}
