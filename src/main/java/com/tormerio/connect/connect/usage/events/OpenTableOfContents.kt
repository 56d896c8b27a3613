/*
 * Open event for the table of contents, always reported from the article viewer screen.
 */
package com.tormerio.connect.connect.usage.events

class OpenTableOfContents : OpenItemEvent(Type.TableOfContents){
    private enum class ScreenType(val value: String) {
        ArticleViewer("article_viewer")
    }

    init {
        withScreen(ScreenType.ArticleViewer.value)
    }
}
