/*
 * Gson wrapper that maps the JSON "Items" array onto a list of Document objects, empty by default.
 */
package com.tormerio.connect.connect.models.mysaved

import com.google.gson.annotations.SerializedName
import com.tormerio.connect.connect.models.document.Document

data class MyConnectItems(
        @SerializedName("Items") var documents: List<Document> = arrayListOf())
