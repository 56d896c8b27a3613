// Stand-in for com.amazonaws:aws-android-sdk-polly's OutputFormat (tests and local runs only); see AmazonPollyPresigningClient.
package com.amazonaws.services.polly.model

enum class OutputFormat(private val value: String) {
    Json("json"), Mp3("mp3"), Ogg_vorbis("ogg_vorbis"), Pcm("pcm");

    override fun toString() = value
}
