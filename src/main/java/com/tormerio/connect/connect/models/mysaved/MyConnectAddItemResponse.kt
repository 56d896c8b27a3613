/*
 * Gson result of adding a saved item; the new item's id may be null.
 */
package com.tormerio.connect.connect.models.mysaved

import com.google.gson.annotations.SerializedName

data class MyConnectAddItemResponse(
        @SerializedName("MySavedItemId") var mySavedItemId: Long?)
