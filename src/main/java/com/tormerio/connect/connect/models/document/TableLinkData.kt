/*
 * Gson model that holds a raw title and HTML content, with a derived display title.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

data class TableLinkData(
    @SerializedName("Title")
    var _title: String = "",
    @SerializedName("HtmlContent")
    var htmlContent: String = ""
) {
    /**
     * An empty raw title gives "Table"; any other is trimmed, so " Sales " gives "Sales" and "  "
     * gives "".
     */
    val title:String
    get(){
        return if (_title == "") return "Table"  else _title.trim()
    }
}
