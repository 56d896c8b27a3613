/*
 * Base paging factory that stores the latest page result for subclasses to read when they build
 * data sources. That result is either data, offset, more-flag, search context and groupings, or an
 * error. Every setter except setDataParameter clears all fields first, so values from an earlier
 * call never mix with a new result. create throws here, so a subclass must override it before the
 * factory is given to the paging library.
 */
package com.tormerio.connect.connect.fragments

import androidx.paging.DataSource

import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.models.document.GroupingResult
import com.tormerio.connect.connect.network.events.ErrorType

import kotlin.NotImplementedError

open class GeneralCellViewModelDataSourceFactory : DataSource.Factory<Long, CellViewModel>() {

    /**
     * Unlike the other setters, this one does not reset, so offset, error and the other fields
     * from earlier calls stay as they were.
     */
    fun setDataParameter(data: List<CellViewModel>) {
        this.dataParam = data
    }

    protected var errorParam: ErrorType? = null

    protected var groupingResultParam: List<GroupingResult> = emptyList()
    protected var dataParam: List<CellViewModel> = emptyList()
    protected var offsetParam: Long? = null
    protected var hasMoreParam: Boolean? = null
    protected var searchContextIdParam: String? = null

    /**
     * After this call only errorParam can be non-null, and the data and grouping lists are empty.
     */
    fun setErrorParameter(errorParam: ErrorType?) {
        resetAllPrameters()
        this.errorParam = errorParam
    }

    fun setOtherParameters(
        offsetParam: Long?,
        groupingResultParam: List<GroupingResult>,
        dataParam: List<CellViewModel>,
        hasMoreParam: Boolean?,
        searchContextId: String?
    ) {
        resetAllPrameters()
        this.offsetParam = offsetParam
        this.groupingResultParam = groupingResultParam
        this.dataParam = dataParam
        this.hasMoreParam = hasMoreParam
        this.searchContextIdParam = searchContextId
    }

    /**
     * This overload takes no groupings, so the reset leaves groupingResultParam as an empty list.
     */
    fun setOtherParameters(
        offsetParam: Long?,
        dataParam: List<CellViewModel>,
        hasMoreParam: Boolean?,
        searchContextId: String?
    ) {
        resetAllPrameters()

        this.offsetParam = offsetParam
        this.dataParam = dataParam
        this.hasMoreParam = hasMoreParam
        this.searchContextIdParam = searchContextId
    }

    /**
     * Returns every field to its initial value. An error and a data result are never held at the
     * same time after any setter that calls this.
     */
    fun resetAllPrameters() {
        errorParam = null
        offsetParam = null
        groupingResultParam = emptyList()
        dataParam = emptyList()
        hasMoreParam = null
        searchContextIdParam = null
    }

    /**
     * Any subclass that does not override this throws NotImplementedError as soon as paging asks
     * for a data source.
     */
    override fun create(): DataSource<Long, CellViewModel> {
        throw NotImplementedError()
    }
}
