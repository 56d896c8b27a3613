/*
 * Wraps a single saved item id, sent under MySavedItemId, defaulting to 0.
 */
package com.tormerio.connect.connect.models.mysaved

import com.google.gson.annotations.SerializedName

data class MyConnectRemoveItemContext(
    @SerializedName("MySavedItemId") var mySavedItemId: Long = 0,
)
