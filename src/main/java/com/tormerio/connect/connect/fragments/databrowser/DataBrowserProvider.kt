/*
 * Wraps the data browser's ApiFetcher calls so each public method builds a request, turns it into
 * an Observable<Either> with fetch(), and subscribes to it. A Success payload is cast to the
 * response type that method expects, and its fields go to the caller's callback. A Failure's
 * ErrorType goes to callbackError unchanged. Every subscription is added to compositeDisposable,
 * so disposing it stops all pending callbacks. The filters request sends a percent-encoded query
 * string, while results requests send JSON bodies built from string templates with escapeJson
 * applied to string values.
 */
package com.tormerio.connect.connect.fragments.databrowser

import com.tormerio.connect.connect.models.databrowser.CheckedFilter
import com.tormerio.connect.connect.models.databrowser.DataBrowserFilter
import com.tormerio.connect.connect.models.databrowser.DataBrowserFiltersResponse
import com.tormerio.connect.connect.models.databrowser.DataBrowserResult
import com.tormerio.connect.connect.models.databrowser.DataBrowserResultsParams
import com.tormerio.connect.connect.models.databrowser.DataBrowserResultsResponse
import com.tormerio.connect.connect.models.saved_query.SavedQueryResponse
import com.tormerio.connect.connect.models.saved_query.SavedQueryResults
import com.tormerio.connect.connect.models.saved_query.SavedQueryResultsContext
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.net.URLEncoder

class DataBrowserProvider(private var apiFetcher: ApiFetcher) {

    /**
     * Holds the subscriptions made by all four request methods. Disposing or clearing it cancels
     * their callbacks.
     */
    var compositeDisposable = CompositeDisposable()

    fun getDataBrowserFilters(dataSetName: String,
                              callbackError: ((ErrorType) -> Unit),
                              callback: ((dataSetId: Int, filterColumnId: String, filters: ArrayList<DataBrowserFilter>) -> Unit)) {
        getDataBrowserFiltersRequest(dataSetName).subscribe { result ->
            result.fold({
                // The cast assumes the Success payload for this endpoint is a
                // DataBrowserFiltersResponse. Any other payload type throws a ClassCastException
                // inside the subscriber.
                val response: DataBrowserFiltersResponse = it as DataBrowserFiltersResponse
                // Only the first filter column is used. A response with no columns is an error.
                if (response.filtersColumns.isEmpty()) return@fold callbackError(ErrorType.UnexpectedError)
                val filterColumnId: String = response.filtersColumns.first().id
                val filters: ArrayList<DataBrowserFilter> = response.filtersColumns.first().filters
                callback(response.dataSetId, filterColumnId, filters)
            }, callbackError)
        }.addTo(compositeDisposable)
    }

    fun getDataBrowserResults(params: DataBrowserResultsParams,
                              callbackError: ((ErrorType) -> Unit),
                              callback: ((dataBrowserResults: List<DataBrowserResult>, offset: Int, hasMore: Boolean) -> Unit)) {

        // The body is the JSON text from getDataBrowserResultsRequest, which fixes the page size
        // at 50 and takes the offset from params. The callback receives the response's own offset
        // and hasMore so the caller can request the next page.
        val dataBrowserFilterResultsRequestBody: String = getDataBrowserResultsRequest(params)

        val observable: Observable<Either> = apiFetcher.getDataBrowserResults(dataBrowserFilterResultsRequestBody).fetch()

        observable.subscribe { result ->
            result.fold({
                val response: DataBrowserResultsResponse = it as DataBrowserResultsResponse
                val dataBrowserResults: List<DataBrowserResult> = response.dataBrowserResults
                callback.invoke(dataBrowserResults, response.offset, response.hasMore)
            }, callbackError)
        }.addTo(compositeDisposable)
    }

    /**
     * This overload loads a saved query by its id. The overload below posts a results context with
     * an offset for paging.
     */
    fun getSavedQueryResults(queryId: String,
                              callbackError: ((ErrorType) -> Unit),
                              callback: ((response: SavedQueryResponse) -> Unit)) {

        val observable: Observable<Either> = apiFetcher.getSavedQuery(queryId).fetch()

        observable.subscribe { result ->
            result.fold({
                val response: SavedQueryResponse = it as SavedQueryResponse
                callback.invoke(response)
            }, callbackError)
        }.addTo(compositeDisposable)
    }

    fun getSavedQueryResults(frequencyId: String, displayDataLegend: String, searchOptions: String, offset: Int,
                             callbackError: ((ErrorType) -> Unit),
                             callback: ((response: SavedQueryResults) -> Unit)) {

        // The constructor takes its values in a different order than this method's parameters:
        // searchOptions, frequencyId, offset, displayDataLegend.
        val body = SavedQueryResultsContext(searchOptions, frequencyId, offset, displayDataLegend)

        val observable: Observable<Either> = apiFetcher.getSavedQueryResults(body.toJSON()).fetch()

        observable.subscribe { result ->
            result.fold({
                val response: SavedQueryResults = it as SavedQueryResults
                callback.invoke(response)
            }, callbackError)
        }.addTo(compositeDisposable)
    }

    private fun getDataBrowserFiltersRequest(dataSetName: String): Observable<Either> {
        var ds: String = dataSetName
        // The name is percent-encoded, e.g. "Oil & Gas" becomes
        // "Oil%20%26%20Gas".
        ds = URLEncoder.encode(ds, "UTF-8")
        // URLEncoder applies form encoding, which turns spaces into "+". A literal "+" in the name
        // has already become "%2B", so this replace only affects encoded spaces.
        ds = ds.replace("+", "%20")
        return apiFetcher.getDataBrowserFilters("DataSetName=$ds").fetch()
    }

    private fun getDataBrowserResultsRequest(context: DataBrowserResultsParams): String {
        val dataSetId = context.dataSetId
        val dataSetName = context.dataSetName
        val offset = context.offset
        val filters = context.filters.filters

        val ids = getFiltersIds(filters)

        // The dataSetId is sent as a quoted string. Only one taxonomy entry is produced, keyed by
        // the response's filter column id and holding every checked filter id.
        return """{
             "dataSetName": "${escapeJson(dataSetName)}",
             "searchOptions": {
                  "page": {
                    "offset": $offset,
                    "hits": 50
                  },
                  "filters": {
                    "dataSet": {
                      "id": "$dataSetId",
                      "type": "dataSet"
                    },
                    "taxonomy": [
                      {
                        "filterId": "${escapeJson(context.filters.filterColumnId)}",
                        "values": $ids
                      }
                    ]
                  }
                }
            }
            """
    }

    /**
     * Builds a JSON array of escaped, quoted ids. For example, ids a and b give ["a","b"]. An
     * empty list gives "[" with no trailing comma to remove, which then becomes "[]".
     */
    private fun getFiltersIds(checkedFilters: List<CheckedFilter>): String {
        var ids = "["
        checkedFilters.forEach {
            ids += "\"${escapeJson(it.id)}\","
        }

        ids = ids.removeSuffix(",")
        ids += "]"

        return ids
    }

    // Escapes a value so it can be placed inside a JSON string literal.
    private fun escapeJson(value: String): String =
        value.replace("\\", "\\\\").replace("\"", "\\\"")
}

/**
 * Passes the payload of a Success to success, or the error of a Failure to failure.
 */
private fun Either.fold(success: (Any?) -> Unit, failure: (ErrorType) -> Unit) =
    when (this) {
        is Either.Success -> success(data)
        is Either.Failure -> failure(error)
    }
