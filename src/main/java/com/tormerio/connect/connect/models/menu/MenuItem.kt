/*
 * Gson model of one menu node. childMenuItems nests more MenuItem nodes to any depth, and every
 * property starts out empty by default.
 */
package com.tormerio.connect.connect.models.menu

import com.google.gson.annotations.SerializedName

data class MenuItem (
    @SerializedName("title") var title: String = "",
    @SerializedName("id") var id: String = "",
    @SerializedName("workbenchId") var workbenchId: String = "",
    @SerializedName("type") var type: String = "",
    @SerializedName("connectPath") var connectPath: String = "",

    @SerializedName("childMenuItems") var childMenuItems: Array<MenuItem> = arrayOf()
)
