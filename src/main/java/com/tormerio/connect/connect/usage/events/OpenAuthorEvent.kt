/*
 * Builds the author-open screen name: article_viewer followed by getDocumentSuffix for the
 * possibly null document, then run through toSnakeCase, removeNotNeededCharacters and
 * removeDoubledUnderscores.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.extensions.removeDoubledUnderscores
import com.tormerio.connect.connect.extensions.removeNotNeededCharacters
import com.tormerio.connect.connect.extensions.toSnakeCase
import com.tormerio.connect.connect.models.document.Document

class OpenAuthorEvent : OpenItemEvent(Type.AuthorViewer) {

    /**
     * Returns itself so the call can be chained.
     */
    fun withScreen(document: Document?): OpenAuthorEvent {
        withScreen(getScreenName(document))
        return this
    }

    private enum class ScreenType(val value: String) {
        ArticleViewer("article_viewer")
    }

    private fun getScreenName(document: Document?): String {
        return "${ScreenType.ArticleViewer.value}${getDocumentSuffix(document)}"
            .toSnakeCase().removeNotNeededCharacters().removeDoubledUnderscores()
    }
}
