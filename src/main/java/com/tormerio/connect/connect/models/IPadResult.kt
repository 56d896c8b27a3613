/*
 * Holds one OperationResult, which Gson reads from key OperationResult.
 */
package com.tormerio.connect.connect.models

import com.google.gson.annotations.SerializedName

data class IPadResult(
        @SerializedName("OperationResult")
        val operationResult: OperationResult
)
