/*
 * Email address, title and link sent together through Gson; none of the three has a default.
 */
package com.tormerio.connect.connect.models.requests

import com.google.gson.annotations.SerializedName

data class SendACopyContext(
    @SerializedName(value = "email")
    var email: String,
    @SerializedName(value = "title")
    var title: String,
    @SerializedName(value = "link")
    var link: String
)
