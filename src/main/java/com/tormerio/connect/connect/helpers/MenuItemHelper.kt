/*
 * Returns the menu id's text before its first underscore, or the empty string for null.
 */
package com.tormerio.connect.connect.helpers

class MenuItemHelper {
    companion object {
        fun getDomainFrom(menuItemId: String?) = menuItemId?.split("_")?.first() ?: ""
    }
}
