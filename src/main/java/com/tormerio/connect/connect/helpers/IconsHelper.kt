/*
 * Maps a domain id to the name of its menu icon, using the part of the id before the first
 * underscore.
 */
package com.tormerio.connect.connect.helpers

object IconsHelper {
    fun getIconNameForDomain(id: String?): String {
        // A null id becomes an empty prefix, and an id without an underscore is compared whole;
        // unmatched ids get menu_default.
        val firstIdPart = id?.split("_")?.first() ?: ""
        return when (firstIdPart) {
            DomainId.Automotive.value -> "menu_automotive"
            DomainId.Chemical.value -> "menu_chemical"
            DomainId.Economics.value -> "menu_economics"
            DomainId.Energy.value -> "menu_energy"
            DomainId.ClimateAndSustainability.value -> "menu_climate"
            DomainId.Risk.value -> "menu_risk"
            DomainId.EnergyView.value -> "menu_energyview"
            DomainId.LifeSciences.value -> "menu_lifesciences"
            DomainId.MaritimeTrade.value -> "menu_maritime"
            DomainId.RiskMap.value -> "menu_map"
            DomainId.Agribusiness.value -> "menu_agribusiness"
            else -> "menu_default"
        }
    }
}
