/*
 * Gson-mapped outcome holding two message strings, OperationMessage and FriendlyMessage, plus a
 * Boolean IsSuccess flag.
 */
package com.tormerio.connect.connect.models

import com.google.gson.annotations.SerializedName

data class OperationResult(
        @SerializedName("OperationMessage")
        val operationMessage: String,
        @SerializedName("FriendlyMessage")
        val friendlyMessage: String,
        @SerializedName("IsSuccess")
        val isSuccess: Boolean
)
