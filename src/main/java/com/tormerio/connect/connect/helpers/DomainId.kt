/*
 * Maps each domain to its string value; most equal the constant name, except Home as HOME and
 * MaritimeTrade as MaritimeAndTrade.
 */
package com.tormerio.connect.connect.helpers

enum class DomainId(var value: String) {
    Home("HOME"),
    Automotive("Automotive"),
    Chemical("Chemical"),
    Economics("Economics"),
    Energy("Energy"),
    ClimateAndSustainability("ClimateAndSustainability"),
    Risk("Risk"),
    EnergyView("EnergyView"),
    LifeSciences("LifeSciences"),
    MaritimeTrade("MaritimeAndTrade"),
    RiskMap("RiskMap"),
    Agribusiness("Agribusiness")
}
