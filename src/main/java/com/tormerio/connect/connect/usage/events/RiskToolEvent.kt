/*
 * Extends NewUsageEvent rather than FirebaseUsageEvent, so the Firebase name and parameter checks
 * do not run here; it lists the risk tool's event name strings and can attach a country.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.usage.NewUsageEvent

class RiskToolEvent : NewUsageEvent() {

    enum class EventName(val value: String) {
        RiskToolOpened("risk_tool_opened"),
        RiskCountrySelected("risk_country_selected"),
        RiskCountrySelectedRecent("risk_country_selected_recent"),
        RiskOpenTabRiskRatings("risk_open_tab_risk_ratings"),
        RiskOpenTabIntEvents("risk_open_tab_int_events"),
        RiskOpenTabTerTargets("risk_open_tab_ter_targets"),
        RiskOpenTabMap("risk_open_tab_map"),

        /**
         * These four values use a riskratings_risk_ prefix, unlike the risk_ prefix of the others.
         */
        RiskRatingsScreen("riskratings_risk_riskratings"),
        RiskRatingsIntelligenceEventsScreen("riskratings_risk_intelligenceevents"),
        RiskRatingsTerroristTargetScreen("riskratings_risk_terroristtarget"),
        RiskRatingsMapScreen("riskratings_risk_map"),

        RiskRatingsOpenChart("risk_ratings_open_chart"),

        RiskIntEventsOpenLink("risk_int_events_open_link"),
        RiskIntEventsOpenMap("risk_int_events_open_map"),

        RiskTerTargetsOpenMap("risk_ter_targets_open_map"),

        RiskMapTapped("risk_map_tapped")

    }

    /**
     * Stores the country under analyticsParameterCountry in dictionary, replacing any earlier
     * value, and returns this so calls can be chained.
     */
    fun withCountry(country: String): RiskToolEvent {
        dictionary[analyticsParameterCountry] = country
        return this
    }

}
