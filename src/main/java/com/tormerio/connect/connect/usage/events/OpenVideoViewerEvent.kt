/*
 * Builds the "open" event for the video viewer, whose screen is always the article viewer with the
 * document's workbench appended when present.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.extensions.removeDoubledUnderscores
import com.tormerio.connect.connect.extensions.removeNotNeededCharacters
import com.tormerio.connect.connect.extensions.toSnakeCase
import com.tormerio.connect.connect.models.document.Document

class OpenVideoViewerEvent : OpenItemEvent(Type.VideoViewer) {

    private enum class ScreenType(val value: String) {
        ArticleViewer("article_viewer")
    }

    fun withScreen(document: Document?) = apply { withScreen(getScreenName(document)) }

    /**
     * For example, workbench "metals" gives "article_viewer_metals".
     */
    private fun getScreenName(document: Document?): String {
        return ("${ScreenType.ArticleViewer.value}${getDocumentSuffix(document)}").toSnakeCase().removeNotNeededCharacters().removeDoubledUnderscores()
    }
}
