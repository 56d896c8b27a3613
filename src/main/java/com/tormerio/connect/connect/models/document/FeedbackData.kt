/*
 * Gson-mapped pair of a feedback question and its acknowledgement text, both defaulting to empty.
 */
package com.tormerio.connect.connect.models.document

import com.google.gson.annotations.SerializedName

data class FeedbackData(
        @SerializedName("Question") var question: String = "",
        @SerializedName("Acknowledgements") var acknowledgements: String = "")
