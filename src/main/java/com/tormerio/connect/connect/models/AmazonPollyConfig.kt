/*
 * Holds two string settings Gson fills from JSON keys CognitoId and AwsRegion.
 */
package com.tormerio.connect.connect.models

import com.google.gson.annotations.SerializedName

data class AmazonPollyConfig(
        @SerializedName("CognitoId")
        val cognitoId: String,
        @SerializedName("AwsRegion")
        val awsRegion: String
)
