/*
 * Three view types; VoiceReaderViewModel starts voiceReaderViewType at None.
 */
package com.tormerio.connect.connect.global.voice_reader

enum class VoiceReaderViewType {
    None, Speaker, Details
}
