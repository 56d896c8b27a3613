/*
 * Constant string identifiers for app items: home, menu, pitchbook, mySaved and
 * emailSubscriptions.
 */
package com.tormerio.connect.connect.activities

class ItemId {
    companion object {
        const val home = "home"
        const val menu = "menu"
        const val pitchbook = "pitchbook"
        const val mySaved = "mySaved"
        const val emailSubscriptions = "emailSubscriptions"
    }
}
