/*
 * Builds the screen name for a document-open event from a Data bundle of screen type, document and
 * section. A prefix chosen by screen type, or by section view type for document lists, is joined
 * to a suffix taken from the section title or the document, then normalised. withScreen hands the
 * name to withScreen(String) and returns the event for chaining.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.extensions.fromCamelToSnakeCase
import com.tormerio.connect.connect.extensions.removeDoubledUnderscores
import com.tormerio.connect.connect.extensions.removeNotNeededCharacters
import com.tormerio.connect.connect.extensions.toSnakeCase
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType

class OpenDocumentEvent() : OpenItemEvent(Type.Document) {
    enum class ScreenType(val value: String) {
        EmailAlert("email_alert"),
        VoiceReader("voice_reader"),
        ArticleViewer("article_viewer"),
        TableViewer("table_viewer"),
        DocumentList("document_list"),
        TableOfContents("table_of_contents"),
        Authors("authors")
    }

    /**
     * The null defaults let callers give only a screen type; with no section, the suffix comes
     * from getDocumentSuffix.
     */
    data class Data(
        val screenType: ScreenType,
        val document: Document? = null,
        val section: Section? = null,
    )

    fun withScreen(data: Data): OpenDocumentEvent {
        withScreen(getScreenName(data.screenType, data.section, data.document))

        return this
    }

    private fun getScreenName(screenType: ScreenType, section: Section?, document: Document?): String {
        val screenType = getScreenNamePrefix(screenType, section)
        val suffix = getScreenNameSuffix(section, document)

        return combine(screenType, suffix).toSnakeCase().removeNotNeededCharacters().removeDoubledUnderscores()
    }

    /**
     * Only DocumentList depends on the section. No section gives an empty prefix,
     * SectionWithoutSearch is reported as Section, other types use their snake-cased value, and a
     * null name becomes empty.
     */
    private fun getScreenNamePrefix(screenType: ScreenType, section: Section?) =
        when (screenType) {
            ScreenType.DocumentList ->
                when (section) {
                    null -> ""
                    else -> {
                        (if (section.type == ViewType.SectionWithoutSearch) {
                            ViewType.Section.value
                        } else section.type.value.fromCamelToSnakeCase()) ?: ""
                    }
                }
            ScreenType.TableViewer, ScreenType.TableOfContents, ScreenType.ArticleViewer -> screenType.value
            else -> screenType.value
        }

    /**
     * MyConnect, Search and Home sections still use the document suffix, and HeadlineAnalysis adds
     * nothing. Other sections use their title, with risk sections getting a risk prefix. For
     * example, TableViewer with a risk section titled "Oil" gives "_risk_Oil", so the name is
     * "table_viewer_risk_Oil" before normalisation.
     */
    private fun getScreenNameSuffix(section: Section?, document: Document?) =
        when (section) {
            null -> getDocumentSuffix(document)
            else ->
                when (section.type) {
                    ViewType.MyConnect, ViewType.Search, ViewType.Home -> getDocumentSuffix(document)
                    ViewType.HeadlineAnalysis -> ""
                    else -> {
                        when {
                            section.isRisk -> "_${risk}_${section.title}"
                            section.title.isNotBlank() -> "_${section.title}"
                            else -> ""
                        }
                    }
                }
        }

    /**
     * A blank prefix or suffix empties the name, except that table_of_contents and the snake-cased
     * HeadlineAnalysis prefix stand alone. This keeps the name of a document list in a
     * HeadlineAnalysis section, whose suffix is empty.
     */
    private fun combine(prefix: String, suffix: String) =
        when {
            prefix.isNotBlank() && suffix.isNotBlank() ->
                "${prefix}${suffix}"
            prefix == ScreenType.TableOfContents.value ||
                prefix == ViewType.HeadlineAnalysis.value.fromCamelToSnakeCase() -> prefix
            else -> ""
        }

    companion object {
        private const val risk = "risk"
    }
}
