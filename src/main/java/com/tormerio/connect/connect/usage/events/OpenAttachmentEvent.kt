/*
 * Builds the screen name for an attachment-open event from where the attachment was opened. A
 * pitchcard uses its fixed name, while the article viewer and sections join a section-derived name
 * to a workbench. withScreen hands the result to withScreen(String) and returns the event for
 * chaining.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.extensions.fromCamelToSnakeCase
import com.tormerio.connect.connect.extensions.removeDoubledUnderscores
import com.tormerio.connect.connect.extensions.removeNotNeededCharacters
import com.tormerio.connect.connect.extensions.toSnakeCase
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType

class OpenAttachmentEvent() : OpenItemEvent(Type.Attachment) {
    fun withScreen(screenType: ScreenType, workbench: String? = null, section: Section? = null): OpenAttachmentEvent {
        withScreen(getScreenName(screenType, workbench, section))

        return this
    }

    enum class ScreenType(val value: String) {
        ArticleViewer("article_viewer"),
        Section("section"),
        Pitchcard("pitchcard")
    }

    /**
     * Article viewer and section screens start from the section's view-type name.
     * SectionWithoutSearch is reported as Section, and a null name falls back to the screen type.
     * A null or blank workbench empties the whole name. For example, Section with no section and
     * workbench "Energy" gives "section_Energy", before toSnakeCase, removeNotNeededCharacters and
     * removeDoubledUnderscores run in that order.
     */
    private fun getScreenName(screenType: ScreenType, workbench: String?, section: Section? = null): String {
        val screenName = when (screenType) {
            ScreenType.Pitchcard -> screenType.value
            ScreenType.ArticleViewer, ScreenType.Section -> {
                val screenName = when (section) {
                    null -> screenType.value
                    else -> {
                        val sessionName = if (section.type == ViewType.SectionWithoutSearch) ViewType.Section.value else section.type.value.fromCamelToSnakeCase()

                        sessionName ?: screenType.value
                    }
                }

                when (workbench.isNullOrBlank()) {
                    true -> ""
                    false -> "${screenName}_$workbench"
                }
            }
            else -> ""
        }

        return screenName.toSnakeCase().removeNotNeededCharacters().removeDoubledUnderscores()
    }
}
