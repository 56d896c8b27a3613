/*
 * Owner name and image URL, read by Gson from the Name and ImageUrl keys.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.owner

import com.google.gson.annotations.SerializedName

data class OwnerData(
    @SerializedName("Name") val name: String,
    @SerializedName("ImageUrl") val imageUrl: String
)
