/*
 * Callback contract for loading the menu as a list of MenuElement, with failures reported as
 * ErrorType.
 */
package com.tormerio.connect.connect.providers

import com.tormerio.connect.connect.models.menu.MenuElement
import com.tormerio.connect.connect.network.events.ErrorType

import java.util.ArrayList

interface IMenuListProvider {
    fun getMenu(
        callbackError: (ErrorType) -> Unit,
        callback: (ArrayList<MenuElement>) -> Unit
    )
}
