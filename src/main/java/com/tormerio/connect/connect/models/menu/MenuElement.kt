/*
 * Builds a display menu entry from a deserialized MenuItem by copying its fields. Only elements
 * that stay at level 0 (root) keep an icon name, which is looked up from the item's id.
 */
package com.tormerio.connect.connect.models.menu

import com.tormerio.connect.connect.helpers.IconsHelper

class MenuElement {
    var title: String = ""
    var id: String = ""

    var type: String = ""

    var iconName: String = ""

    var workbenchId: String = ""
    var connectPath: String = ""

    private var parentId: String = ""
    var tabs: ArrayList<MenuElement> = arrayListOf()

    var level: Int = 0

    constructor(item: MenuItem) {
        this.title = item.title
        this.id = item.id
        this.workbenchId = item.workbenchId
        this.type = item.type
        this.connectPath = item.connectPath

        if (isRoot()) {
            this.iconName = IconsHelper.getIconNameForDomain(item.id)
        }
    }

    constructor(item: MenuItem, parentId: String, level: Int) : this(item) {
        this.level = level
        this.parentId = parentId
        // The delegated constructor ran while level was still 0, so it always assigned an icon.
        // This clears it for any nonzero level, for example level 1.
        if (!isRoot()) {
            this.iconName = ""
        }
    }

    fun isRoot(): Boolean {
        return this.level == 0
    }

}
