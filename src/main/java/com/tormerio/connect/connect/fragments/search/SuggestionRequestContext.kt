/*
 * Request payload for suggestion lookups, which Gson serializes under the names HowMany and Term.
 */
package com.tormerio.connect.connect.fragments.search

import com.google.gson.annotations.SerializedName

class SuggestionRequestContext(
    @SerializedName("HowMany")
    var numberOfSuggestions: Int = 0,
    @SerializedName("Term")
    var keyword: String = ""
)
