/*
 * One table row: its cell texts, read from the JSON array under Cells.
 */
package com.tormerio.connect.connect.models.cost_and_prices

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Must stay Serializable, because CostAndPricesTable serializes its rows along with itself.
 */
data class TableRow(
        @SerializedName("Cells")
        var cells: Array<String>? = null) : Serializable
