/*
 * Requests one page of research-and-analysis documents that covers the whole globe and passes the
 * result or error to the caller's callbacks. documentListRequestForAllNavigators wraps the world
 * filter in a risk-map section, and documentListProvider runs that request. A successful result's
 * navigators are kept in this object. Each subscription is added to compositeDisposable, so
 * disposing it stops any pending callbacks.
 */
package com.tormerio.connect.connect.activities.map

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getIntegerRes
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.DocumentListResult
import com.tormerio.connect.connect.models.document.DynamicFilter
import com.tormerio.connect.connect.models.document.FilterValue
import com.tormerio.connect.connect.models.document.Navigator
import com.tormerio.connect.connect.models.requests.DocumentListRequest
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.providers.DocumentListProviders.DocumentListProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class MapResearchAndAnalysisFiltersProvider(
    var documentListProvider: DocumentListProvider
) {

    /**
     * Set on each successful fetch. It stays null until the first success and keeps its last value
     * after a failure.
     */
    private var navigators : List<Navigator>? = null

    var compositeDisposable = CompositeDisposable()

    init {
        DaggerContainer.connectComponent.inject(this)
    }

    fun fetchNavigators(
        callbackError: (ErrorType) -> Unit,
        callback: ( DocumentListResult) -> Unit
    ) {

        val disposable = documentListProvider
            .getDocuments(documentListRequestForAllNavigators())
            .subscribe { event ->
                when (event) {
                    is Either.Success -> {
                        // Both casts throw ClassCastException if the success payload is not a
                        // DocumentListResult. The navigators are stored before the callback runs,
                        // so the callback already sees them.
                        navigators = (event.data as DocumentListResult).navigators
                        callback(event.data as DocumentListResult)

                    }
                    is Either.Failure -> {
                        callbackError(event.error)
                    }
                }
            }.addTo(compositeDisposable)
    }

    private fun documentListRequestForAllNavigators(): DocumentListRequest {
        // Mutable because the section builder takes a list of filters; here the list holds only
        // the world filter.
        val filtersToUse = mutableListOf(getWholeWorldLocationFilter())

       // Uses 0L for the second argument, a page size read from the map_events_hints integer
       // resource, and an empty list for the last argument.
       return DocumentListRequest(Section.getResearchAndAnalysisRiskMap(filtersToUse), 0L, getIntegerRes(R.integer.map_events_hints), ArrayList())
    }

    private fun getWholeWorldLocationFilter(): DynamicFilter {
        // Describes a rectangle, not a circle (circle false, radius 0). Its corners run from
        // latitude 90, longitude -180 to latitude -90, longitude 180, so every coordinate on the
        // globe falls inside it.
        return DynamicFilter(filterName = "GeographyLocationFilter", filterValues = listOf(
            FilterValue(id = "latitude", value = "90"),
            FilterValue(id = "longitude", value = "-180"),
            FilterValue(id = "radius", value = "0"),
            FilterValue(id = "circle", value = "false"),
            FilterValue(id = "latitudeSecond", value = "-90"),
            FilterValue(id = "longitudeSecond", value = "180")
        ))
    }

    }
