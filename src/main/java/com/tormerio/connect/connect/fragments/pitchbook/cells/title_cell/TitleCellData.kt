/*
 * Holds a title cell's JSON payload: its title and an optional icon id.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.title_cell

import com.google.gson.annotations.SerializedName

data class TitleCellData(
    @SerializedName("Title") val title: String,
    @SerializedName("IconId") val iconId: String?
)
