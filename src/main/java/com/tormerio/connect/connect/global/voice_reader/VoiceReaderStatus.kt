/*
 * Four voice reader status values; VoiceReaderViewModel starts its status at None.
 */
package com.tormerio.connect.connect.global.voice_reader

enum class VoiceReaderStatus {
    None, Play, Stop, Cancel
}
