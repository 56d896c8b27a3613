/*
 * Builds an article-feedback FirebaseUsageEvent named feedback_article, carrying a thumb direction
 * and a source id as parameters.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.usage.firebase_usage.FirebaseUsageEvent

class FeedbackEvent : FirebaseUsageEvent() {
    enum class Parameter(val value: String) {
        UserGivesThumb("userGivesThumb"),
        SourceId("sourceId")
    }

    enum class UserGivesThumb(val value: String) {
        Up("up"),
        Down("down")
    }

    /**
     * Passes the key of every Parameter, in declaration order, to the base report.
     */
    override fun report() =
        report(Parameter.values().map { it.value })

    fun withUserGivesThumb(userGivesThumb: UserGivesThumb) =
        apply { withParameter(Parameter.UserGivesThumb.value, userGivesThumb.value) } as FeedbackEvent

    fun withSourceId(sourceId: String) =
        apply { withParameter(Parameter.SourceId.value, sourceId) } as FeedbackEvent

    init {
        eventName = "feedback_article"
    }
}
