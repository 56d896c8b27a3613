/*
 * Id and name of one frequency, as listed in SavedQueryResponse's Frequencies.
 */
package com.tormerio.connect.connect.models.saved_query

import com.google.gson.annotations.SerializedName

data class Frequency(
    @SerializedName("Id")
    var id: String = "",
    @SerializedName("Name")
    var name: String = "")
