/*
 * Keeps a mutable in-memory list of cell view models, which the data source replaces on each
 * initial load and appends to when later pages arrive.
 */
package com.tormerio.connect.connect.fragments.document_list

import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel

class CacheProvider {

    val cacheData = mutableListOf<CellViewModel>()

    fun add(list: List<CellViewModel>) {
        cacheData.addAll(list)
    }

    fun add(item: CellViewModel, position: Int) {
        cacheData.add(position, item)
    }

    fun clear() {
        cacheData.clear()
    }

    fun refreshCache(data: List<CellViewModel>) {
        clear()
        add(data)
    }

    /**
     * A null item is ignored; otherwise only the first element equal to it is removed.
     */
    fun delete(item: CellViewModel?) {
        item?.let {
            cacheData.remove(it)
        }
    }
}
