// Stand-in for Amazon Polly's SynthesizeSpeech (GET /v1/speech with a presigned query), under
// http://localhost:8089/polly/ (tests and local runs only): checks the caller's identity against
// the voice reader settings the backend hands out, and answers MP3 audio of silent frames whose
// length follows the text (about 15 characters a second), as speech of that text would last.
package com.tormerio.connect.stubs

class SpeechService(private val server: StandInServer) {

    fun register() {
        server.route("GET", "/polly/v1/speech") { call -> speech(call) }
    }

    private fun speech(call: Call): Answer {
        val identity = server.data.amazonPollyConfig.asJsonObject["CognitoId"]?.asString
        if (call.query["X-Amz-Credential"] != identity) return Answer.status(403, "The security token included in the request is invalid")
        val text = call.query["Text"].orEmpty()
        if (text.isBlank()) return Answer.status(400, "Text is required")
        if (call.query["OutputFormat"] != "mp3") return Answer.status(400, "Only mp3 is served here")
        if (call.query["VoiceId"].isNullOrEmpty()) return Answer.status(400, "VoiceId is required")
        val millis = (text.length * 1000L / CHARS_PER_SECOND).coerceAtLeast(200)
        return Answer.bytes(mp3Silence(millis), "audio/mpeg")
    }

    companion object {
        const val CHARS_PER_SECOND = 15
        /** MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, joint stereo: 417-byte frames of 1152 samples. */
        private val FRAME_HEADER = byteArrayOf(0xFF.toByte(), 0xFB.toByte(), 0x90.toByte(), 0x64)
        const val FRAME_BYTES = 417
        const val FRAME_MILLIS = 1152 * 1000.0 / 44100

        fun mp3Silence(millis: Long): ByteArray {
            val frames = Math.ceil(millis / FRAME_MILLIS).toInt()
            val out = ByteArray(frames * FRAME_BYTES)
            for (i in 0 until frames) System.arraycopy(FRAME_HEADER, 0, out, i * FRAME_BYTES, 4)
            return out
        }
    }
}
