/*
 * Builds the "open" event for the table viewer. Its screen is either the fixed cost-and-prices
 * section or the article viewer followed by the document's workbench.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.extensions.removeDoubledUnderscores
import com.tormerio.connect.connect.extensions.removeNotNeededCharacters
import com.tormerio.connect.connect.extensions.toSnakeCase
import com.tormerio.connect.connect.models.document.Document

class OpenTableViewerEvent : OpenItemEvent(Type.TableViewer) {

    enum class ScreenType(val value: String) {
        CostAndPrices("section_cost_and_prices"),
        ArticleViewer("article_viewer")
    }

    fun withScreen(screenType: ScreenType, document: Document?) = apply { withScreen(getScreenName(screenType, document)) }

    private fun getScreenName(screenType: ScreenType, document: Document?): String {
        // The document is used only for ArticleViewer. CostAndPrices already carries its section
        // prefix, as in "section_cost_and_prices".
        return (when (screenType) {
            ScreenType.CostAndPrices -> screenType.value
            ScreenType.ArticleViewer -> "${screenType.value}${getDocumentSuffix(document)}"
        }).toSnakeCase().removeNotNeededCharacters().removeDoubledUnderscores()
    }
}
