/*
 * Gson payload that describes a document to add to saved items: its source, its integer id and an
 * optional publication filter that may be null.
 */
package com.tormerio.connect.connect.models.mysaved

import com.google.gson.annotations.SerializedName

data class MyConnectAddItemContext(
        @SerializedName("Source") var source: String,
        @SerializedName("DocumentId") var documentId: Int,
        @SerializedName("PublicationFilter") var publicationFilter: String?)
