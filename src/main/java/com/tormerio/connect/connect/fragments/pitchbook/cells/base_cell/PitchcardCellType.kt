/*
 * Lists the kinds of pitchcard cell, each paired with a string value; Usp's value is "USP".
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.base_cell

enum class PitchcardCellType(val value: String) {
    Title("Title"),
    Pitch("Pitch"),
    Hooks("Hooks"),
    Questions("Questions"),
    Usp("USP"),
    Targets("Targets"),
    Price("Price"),
    Breadcrumbs("Breadcrumbs"),
    Email("Email"),
    Owner("Owner")
}
