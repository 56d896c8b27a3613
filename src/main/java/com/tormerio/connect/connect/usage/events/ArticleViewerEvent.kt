/*
 * Holds the event-name strings for opening an article as HTML or natively, plus a fixed
 * article-viewer screen prefix.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.usage.NewUsageEvent

class ArticleViewerEvent : NewUsageEvent() {
    enum class EventName(val value: String) {
        ArticleViewerOpenHtml("art_viewer_open_html"),
        ArticleViewerOpenNative("art_viewer_open_native")
    }

    companion object {
        private const val ScreenName = "articleViewer_"

        fun getScreenName() = ScreenName
    }
}
