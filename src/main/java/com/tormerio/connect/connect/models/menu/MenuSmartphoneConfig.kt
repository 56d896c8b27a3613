/*
 * Gson wrapper holding the top-level menu items under the "menu" key.
 */
package com.tormerio.connect.connect.models.menu

import com.google.gson.annotations.SerializedName

data class MenuSmartphoneConfig (
    @SerializedName("menu") var menu: Array<MenuItem> = arrayOf()
)
