/*
 * Holds saved-query request parameters and writes them into a JSON object string by string
 * templating.
 */
package com.tormerio.connect.connect.models.saved_query

class SavedQueryResultsContext constructor(
    val searchOptions: String,
    val frequencyId: String,
    val offset: Int,
    val displayDataLegend: String
) {

    fun toJSON(): String {
        // SearchOptions and DisplayDataLegend go in unquoted, so they must already be JSON text;
        // only FrequencyId is quoted.
        return "\n            {\n" +
            "                \"SearchOptions\": $searchOptions,\n" +
            "                \"FrequencyId\": \"$frequencyId\",\n" +
            "                \"Offset\" : $offset,\n" +
            "                \"DisplayDataLegend\": $displayDataLegend\n" +
            "            }\n" +
            "            "
    }
}
