/*
 * Builds a "risk_tool_country_selected" usage event that records how a country was picked (Type)
 * and which country it was. Chained setters store the values under Parameter keys, and report()
 * passes both keys.
 */
package com.tormerio.connect.connect.usage.firebase_usage

class RiskToolCountrySelectedEvent: FirebaseUsageEvent() {
    init {
        eventName = "risk_tool_country_selected"
    }

    enum class Parameter(val value: String) {
        Type("type"),
        Country("country"),
    }

    /**
     * These value strings become the reported "type" parameter.
     */
    enum class Type(val value: String) {
        Normal("normal"),
        Recent("recent"),
        MyRegion("my_region"),
    }


    fun withType(type: Type): RiskToolCountrySelectedEvent {
        withParameter(Parameter.Type.value, type.value)
        return this
    }

    fun withCountry(country: String): RiskToolCountrySelectedEvent {
        withParameter(Parameter.Country.value, country)
        return this
    }

    override fun report() {
        report(Parameter.values().map { parameter -> parameter.value })
    }

}
