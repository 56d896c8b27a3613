/*
 * A paging data source whose load methods do nothing. It exposes observable loading state: errors,
 * request completion, emptiness, content and the search context.
 */
package com.tormerio.connect.connect.fragments.document_list

import androidx.paging.PageKeyedDataSource

import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.network.events.ErrorType

open class ListCellViewModelDataSource: PageKeyedDataSource<Long, CellViewModel>() {

    /**
     * A callback to repeat a failed load, or null when there is nothing to retry.
     */
    var retry: (() -> Unit)? = null
    var errors = VariableWithoutInit<ErrorType>()
    var requestEnded = Variable(false)
    var initialCall = Variable(false)
    var emptyData = Variable(false)
    var content = Variable<List<CellViewModel>>(emptyList())

    /**
     * Starts true so that paging may request a next page before any response arrives.
     */
    var hasMore = Variable(true)

    var searchContextId = Variable("")

    override fun loadInitial(
        params: LoadInitialParams<Long>,
        callback: LoadInitialCallback<Long, CellViewModel>
    ) {}

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, CellViewModel>) {}

    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, CellViewModel>) {}
}
