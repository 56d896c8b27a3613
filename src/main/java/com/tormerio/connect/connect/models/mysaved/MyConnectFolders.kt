/*
 * Gson wrapper that lists folder definitions under "Folders", empty by default.
 */
package com.tormerio.connect.connect.models.mysaved

import com.google.gson.annotations.SerializedName

data class MyConnectFolders(
        @SerializedName("Folders") var folders: List<FolderDefinition> = arrayListOf())
