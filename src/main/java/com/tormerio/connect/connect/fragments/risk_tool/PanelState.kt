/*
 * Declares PanelState, an enum with two constants, Political and Section.
 */
package com.tormerio.connect.connect.fragments.risk_tool

enum class PanelState {
    Political,
    Section

}
