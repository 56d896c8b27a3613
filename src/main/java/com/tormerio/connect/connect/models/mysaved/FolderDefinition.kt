/*
 * Gson model of one saved-items folder, read from the capitalized keys "Id" and "Name".
 */
package com.tormerio.connect.connect.models.mysaved

import com.google.gson.annotations.SerializedName

data class FolderDefinition(
        @SerializedName("Id") var id: Int,
        @SerializedName("Name") var name: String)
