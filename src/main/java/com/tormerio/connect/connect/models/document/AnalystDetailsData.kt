/*
 * Holds an analyst's profile and list of published articles, read from JSON through Gson, with
 * each property bound to its PascalCase key.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
data class AnalystDetailsData(
    @SerializedName("Id")
    var id: String = "",
    @SerializedName("Name")
    var name: String = "",
    @SerializedName("ImageUrl")
    var imageUrl: String = "",
    @SerializedName("PhoneNumber")
    var phoneNumber: String = "",
    @SerializedName("Email")
    var email: String = "",
    @SerializedName("JobTitle")
    var jobTitle: String = "",
    @SerializedName("Bio")
    var bio: String = "",
    @SerializedName("Location")
    var location: String = "",
    @SerializedName("PublishedArticles")
    var publishedArticles: Array<Document> = arrayOf()
)
