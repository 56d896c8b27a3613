/*
 * Usage event named "pitchbook" that carries a single "type" parameter describing the pitchbook
 * action. The type is set through the chainable withType, and reporting passes only that parameter
 * name.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.usage.firebase_usage.FirebaseUsageEvent

class PitchbookEvent : FirebaseUsageEvent() {

    enum class Parameter(val value: String) {
        Type("type")
    }

    /**
     * The values are the strings sent and some differ from the constant names; for example,
     * HomeTapMarketPosition sends "home_tap_market".
     */
    enum class Type(val value: String) {
        Open("open"),
        HomeAboutUsExtendingOrCollapsing("home_about_us_ext_col"),
        HomeTapAboutUsReadMore("home_tap_about_us_read_more"),
        HomeTapMarketPosition("home_tap_market"),
        HomeTapRecentlyUpdated("home_tap_recently_updated"),
        HomeTapRecentlyViewed("home_tap_recently_viewed"),
        HomeTapSearch("home_search_tap"),
        CardExtendingCollapsing("card_extending_collapsing"),
        CardTapChild("card_tap_child"),
        CardPreviewingAttachment("card_previewing_attachment"),
        CardTapSearch("card_search_tap"),
        SearchResultsOpen("search_results_open"),
        SearchResultsTapItem("search_results_tap_item"),
        ElevatorPitchOpen("elevator_pitch_open")
    }

    init {
        eventName = "pitchbook"
    }

    fun withType(type: Type) = apply { withParameter(Parameter.Type.value, type.value) }

    override fun report() = report(Parameter.values().map { it.value })
}
