package com.tormerio.connect.connect.fragments.article_viewer.cells.header_cell

import android.content.Context
import android.view.View

import com.tormerio.connect.connect.global.voice_reader.VoiceReaderManager

/**
 * Does nothing unless the voice reader is enabled and an instance is available.
 */
fun Context.setupVoiceReaderCurrentSourceId(sourceId: String) {
    if (VoiceReaderManager.isVoiceReader()) {
        VoiceReaderManager.getVoiceReader(this)?.setupCurrentDocumentId(sourceId)
    }
}

private fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE
