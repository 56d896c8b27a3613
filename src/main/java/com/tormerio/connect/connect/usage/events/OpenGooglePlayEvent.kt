/*
 * Builds the "open" usage event for going to Google Play. The type is set after construction from
 * the subject being updated, and the screen from where the user came. Both builder methods return
 * the same event, so calls chain: for example,
 * withSubjectOfUpdate(Connect).withScreen(ForceUpdate) gives the type "google_play_connect" and
 * the screen "force_update".
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.extensions.fromCamelToSnakeCase
import com.tormerio.connect.connect.extensions.removeDoubledUnderscores
import com.tormerio.connect.connect.extensions.removeNotNeededCharacters
import com.tormerio.connect.connect.extensions.toSnakeCase
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType

class OpenGooglePlayEvent : OpenItemEvent() {

    enum class ScreenType(val value: String) {
        ForceUpdate("force_update"),
        ArticleViewer("article_viewer"),
        DocumentList("document_list"),
        Pitchcard("pitchcard"),
        AttachmentViewer("attachment_viewer")
    }

    enum class SubjectOfUpdate(val value: String) {
        AdobeReader("adobe_reader"),
        Connect("connect"),
        NonSpecifiedApp("non_specified_app")
    }

    /**
     * Joins the GooglePlay prefix and the subject, so AdobeReader gives
     * "google_play_adobe_reader". The constructor passes no type, so no type parameter is set here
     * until this is called.
     */
    fun withSubjectOfUpdate(subjectOfUpdate: SubjectOfUpdate) = apply { withType("${Type.GooglePlay.value}_${subjectOfUpdate.value}") }

    fun withScreen(screenType: ScreenType, workbench: String? = null, section: Section? = null) = apply { withScreen(getScreenName(screenType, workbench, section)) }

    private fun getScreenName(screenType: ScreenType, workbench: String?, section: Section?): String {
        val screenName = when (screenType) {
            ScreenType.ForceUpdate -> screenType.value
            // For these screens the base is the section's view type in snake case, with
            // SectionWithoutSearch reported as Section; with no section the base is the screen
            // type's own value. A non-blank workbench is then appended, so base "document_list"
            // with workbench "oil" gives "document_list_oil". A null or blank workbench yields an
            // empty name.
            ScreenType.ArticleViewer,
            ScreenType.DocumentList,
            ScreenType.AttachmentViewer -> (section?.run {
                (if (type == ViewType.SectionWithoutSearch) ViewType.Section.value else type.value.fromCamelToSnakeCase()) ?: screenType.value
            }
                ?: screenType.value)
                .run {
                    if (workbench.isNullOrBlank()) "" else "${this}_$workbench"
                }
            ScreenType.Pitchcard -> screenType.value
        }

        // Every branch passes through the same snake-case and cleanup chain, so names built from
        // view types and workbenches share one format.
        return screenName.toSnakeCase().removeNotNeededCharacters().removeDoubledUnderscores()
    }
}
