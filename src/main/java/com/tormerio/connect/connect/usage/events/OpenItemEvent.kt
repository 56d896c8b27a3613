/*
 * Base of the "open" usage events. Construction sets the event name and, when a Type is given, the
 * type parameter. Subclasses then add the type or the from_screen parameter through chained
 * builder calls that return the same instance, and reporting names both parameters.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.usage.firebase_usage.FirebaseUsageEvent

/**
 * The constructor is protected, so these events are created only through subclasses.
 */
open class OpenItemEvent protected constructor(type: Type? = null) : FirebaseUsageEvent() {

    enum class Type(val value: String) {
        TermsOfUse("terms_of_use"),
        ThirdPartyLibraries("third_party_libraries"),
        Attachment("attachment"),
        ImageViewer("image_viewer"),
        TableViewer("table_viewer"),
        ExternalLink("external_link"),
        Document("document"),
        Section("section"),
        GooglePlay("google_play"),
        TableOfContents("table_of_contents"),
        Map("map"),
        AuthorViewer("author_viewer"),
        VideoViewer("video_viewer")
    }

    enum class Parameter(val value: String) {
        Type("type"),
        Screen("from_screen")
    }

    init {
        eventName = "open"
        type?.let { withType(it) }
    }

    /**
     * The enum overload is private, so subclasses pass a Type through the constructor or a built
     * string through the protected overload.
     */
    private fun withType(type: Type) = apply { withParameter(Parameter.Type.value, type.value) }
    protected fun withType(type: String) = apply { withParameter(Parameter.Type.value, type) }
    open fun withScreen(screen: String) = apply { withParameter(Parameter.Screen.value, screen) }

    /**
     * A null document, or a null or blank workbench, gives an empty suffix; otherwise the suffix
     * is an underscore plus the workbench, as in "_energy". The !! is reached only when the
     * document is non-null.
     */
    protected fun getDocumentSuffix(document: Document?) = if (document?.workbench.isNullOrBlank()) "" else "_${document!!.workbench}"

    /**
     * Passes the names "type" and "from_screen" to the inherited report.
     */
    override fun report() = report(Parameter.values().map { it.value })
}
