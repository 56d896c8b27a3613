/*
 * Builds the "open" event for the image viewer. The image_viewer type is fixed at construction.
 * The screen name joins a screen type with either an explicit workbench string or a document's
 * workbench.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.extensions.removeDoubledUnderscores
import com.tormerio.connect.connect.extensions.removeNotNeededCharacters
import com.tormerio.connect.connect.extensions.toSnakeCase
import com.tormerio.connect.connect.models.document.Document

class OpenImageViewerEvent : OpenItemEvent(Type.ImageViewer) {

    enum class ScreenType(val value: String) {
        Section("section"),
        ArticleViewer("article_viewer")
    }

    /**
     * Unlike the Document overload, this appends the workbench unconditionally, so Section with
     * "metals" gives "section_metals".
     */
    fun withScreen(screenType: ScreenType, documentWorkbench: String) =
        apply { withScreen(getScreenName(screenType, documentWorkbench)) }

    fun withScreen(screenType: ScreenType, document: Document?) =
        apply { withScreen(getScreenName(screenType, document)) }

    private fun getScreenName(screenType: ScreenType, documentWorkbench: String): String {
        return "${screenType.value}_$documentWorkbench".toSnakeCase().removeNotNeededCharacters().removeDoubledUnderscores()
    }

    /**
     * A null document or a blank workbench adds no suffix, which leaves just "section" or
     * "article_viewer".
     */
    private fun getScreenName(screenType: ScreenType, document: Document?): String {
        return "${screenType.value}${getDocumentSuffix(document)}".toSnakeCase().removeNotNeededCharacters().removeDoubledUnderscores()
    }
}
