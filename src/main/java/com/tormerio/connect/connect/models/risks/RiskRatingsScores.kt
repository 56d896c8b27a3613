/*
 * Gson model of one rating score: JSON-mapped fields followed by four unannotated ones.
 */
package com.tormerio.connect.connect.models.risks

import com.google.gson.annotations.SerializedName

/**
 * Score stays a string, color and description may be null, and trend defaults to 0 but also
 * accepts null.
 */
data class RiskRatingsScores(

    @SerializedName("RatingId")
    var ratingId: String = "",

    @SerializedName("Name")
    var name: String = "",

    @SerializedName("Score")
    var score: String = "",

    @SerializedName("ScoreDescription")
    var scoreDescription: String = "",

    @SerializedName("Color")
    var color: String? = null,

    @SerializedName("Description")
    var description: String? = null,

    @SerializedName("Trend")
    var trend: Int? = 0,

    @SerializedName("HasSnapshot")
    var hasSnapshot: Boolean = false,

    @SerializedName("Level")
    var level: Int = 0,

    @SerializedName("IsMainScore")
    var isMainScore: Boolean = false,

    var parentName: String = "",
    var serviceId: String = "",
    var widgetId: String? = null,
    var countryId: String = ""
)
