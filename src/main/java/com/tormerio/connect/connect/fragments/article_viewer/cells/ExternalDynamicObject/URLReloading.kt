/*
 * Lets a cell view model refresh its URL on request; TableauCellViewModel implements it.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject

interface URLReloading {
    fun reload()
}
