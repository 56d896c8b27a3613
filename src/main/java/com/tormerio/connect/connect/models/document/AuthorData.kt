/*
 * Holds an author's id, name and image URL, bound by Gson to PascalCase JSON keys.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

data class AuthorData(
    @SerializedName("Id")
    var id: String = "",
    @SerializedName("Name")
    var name: String = "",
    @SerializedName("ImageUrl")
    var imageUrl: String = ""
)
