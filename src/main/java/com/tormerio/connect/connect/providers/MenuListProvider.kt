/*
 * Fetches the menu configuration from the server and flattens its tree of menu items into one
 * ordered list of menu elements. getMenu subscribes to the request and passes each top-level item
 * through the recursive getMenuElements. It then hands the combined list to callback, or hands the
 * error to callbackError. The subscription is stored in disposable so it can be disposed from
 * outside.
 */
package com.tormerio.connect.connect.providers

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.models.menu.MenuElement
import com.tormerio.connect.connect.models.menu.MenuItem
import com.tormerio.connect.connect.models.menu.MenuSmartphoneConfig
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class MenuListProvider(private var apiFetcher: ApiFetcher) : IMenuListProvider {

    /**
     * Holds only the latest getMenu subscription, because each call replaces it.
     */
    var disposable: Disposable? = null

    /**
     * A new request Observable is built each time this property is read.
     */
    private val menuRequest: Observable<Either>
        get() {
            return apiFetcher.getMenu().fetch()
        }


    override fun getMenu(callbackError: (error: ErrorType) -> Unit, callback: (result: ArrayList<MenuElement>) -> Unit) {
        val apiRequest = menuRequest
        disposable = apiRequest.subscribe {
            when (it) {
                is Either.Success -> {
                    val menuSmartphoneConfig = it.data as MenuSmartphoneConfig
                    val menuElements: ArrayList<MenuElement> = ArrayList()
                    for (menuItem in menuSmartphoneConfig.menu) {
                        menuElements.addAll(getMenuElements(menuItem))
                    }
                    callback(menuElements)
                }
                is Either.Failure -> callbackError(it.error)
            }
        }
    }

    /**
     * Walks the tree depth-first and puts each parent before its children. For example, root A
     * with child B, which has child C, gives A, then B with parent A at level 1, then C with
     * parent B at level 2.
     */
    private fun getMenuElements(menuItem: MenuItem, parentId: String = "", level: Int = 0)
            : ArrayList<MenuElement> {
        val elements: ArrayList<MenuElement> = ArrayList()
        val childMenuItemsWithTab = menuItem.childMenuItems.filter {
            it.type == getStringRes(R.string.documents_tab) ||
            it.type == getStringRes(R.string.risks_tab)
        }
        // If any direct child is a documents or risks tab, the item becomes a single element that
        // carries all of its children as tabs. None of those children is recursed into.
        if (childMenuItemsWithTab.any()) {
            var parentMenuElement = MenuElement(menuItem)
            for (childMenuItem in menuItem.childMenuItems) {
                parentMenuElement.tabs.add(MenuElement(childMenuItem))
            }
            elements.add(parentMenuElement)
            return elements
        }
        // Top-level items use the single-argument constructor, while nested items record their
        // parent's id and their depth.
        if ((parentId ?: "").isEmpty()) {
            elements.add(MenuElement(menuItem))
        }
        else {
            elements.add(MenuElement(menuItem, parentId, level))
        }
        for (childMenuItem in menuItem.childMenuItems) {
            elements.addAll(getMenuElements(childMenuItem, menuItem.id, level + 1))
        }
        return elements
    }
}
