/*
 * Gson model that reads only the Boolean IsSuccess JSON key.
 */
package com.tormerio.connect.connect.models

import com.google.gson.annotations.SerializedName

data class SimpleResponse(
        @SerializedName("IsSuccess")
        val isSuccess: Boolean
)
