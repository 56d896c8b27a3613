/*
 * Holds one titled cost-and-prices table read from JSON, both as HTML and as rows.
 */
package com.tormerio.connect.connect.models.cost_and_prices

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Rows stays null when the JSON has no Rows key, so callers must null-check it.
 */
data class CostAndPricesTable(
        @SerializedName("Title")
        var title: String = "",
        @SerializedName("HtmlContent")
        var htmlContent: String = "",
        @SerializedName("Rows")
        var rows: Array<TableRow>? = null) : Serializable
