/*
 * Builds the screen name for opening an external link. The force-update and intelligence-events
 * screens use their fixed names, while the article viewer needs a workbench. The name is
 * normalised and passed to withScreen(String), and the event is returned for chaining.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.extensions.removeDoubledUnderscores
import com.tormerio.connect.connect.extensions.removeNotNeededCharacters
import com.tormerio.connect.connect.extensions.toSnakeCase

class OpenExternalLinkEvent() : OpenItemEvent(Type.ExternalLink) {
    fun withScreen(screenType: ScreenType, workbench: String? = null): OpenExternalLinkEvent {
        withScreen(getScreenName(screenType, workbench))

        return this
    }

    enum class ScreenType(val value: String) {
        ArticleViewer("article_viewer"),
        ForceUpdate("force_update"),
        IntelligenceEvents("intelligence_events")
    }

    /**
     * A null or blank workbench makes the article viewer name empty. Workbench "Energy" gives
     * "article_viewer_Energy", before toSnakeCase, removeNotNeededCharacters and
     * removeDoubledUnderscores run in that order.
     */
    private fun getScreenName(screenType: ScreenType, workbench: String?): String {
        val screenName = when (screenType) {
            ScreenType.ForceUpdate, ScreenType.IntelligenceEvents -> screenType.value
            ScreenType.ArticleViewer -> {
                when (workbench.isNullOrBlank()) {
                    true -> ""
                    false -> "${screenType.value}_$workbench"
                }
            }
            else -> ""
        }

        return screenName.toSnakeCase().removeNotNeededCharacters().removeDoubledUnderscores()
    }
}
