/*
 * Builds the "doc_list_action" event for a refresh, retry or load more on a document list.
 */
package com.tormerio.connect.connect.usage.firebase_usage

// See how to use ihs firebase usage event at FirebaseUsageEvent.kt
class DocumentListActionEvent : FirebaseUsageEvent() {
    init {
        eventName = "doc_list_action"
    }

    enum class Parameter(val value: String) {
        Type("type"),
    }

    fun withType(type: Type): DocumentListActionEvent {
        withParameter(Parameter.Type.value, type.value)
        return this
    }

    /**
     * Type is obligatory, so reporting before withType yields an ErrorUsageEvent instead of this
     * event.
     */
    override fun report() = report(Parameter.values().map { it.value })

    enum class Type(val value: String) {
        Refresh("refresh"),
        Retry("retry"),
        LoadMore("load_more")
    }
}
