/*
 * Builds the selection filters for a map screen: service choices, map layers and per-layer quarter
 * dates. getStaticFilters gives an immediate default set and caches the service filter that
 * getServiceFilters later extends. Layer and date filters come from one network fetch, which fills
 * the filters list first and then derives layerFilters and dateFilters from it. Callers get a
 * VariableWithoutInit that holds the value at once when data is already loaded, or is filled by
 * the fetch callback once it succeeds.
 */
package com.tormerio.connect.connect.map

import android.util.Log
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.extensions.getNumberOfQuartersTillNow
import com.tormerio.connect.connect.extensions.toQuarter
import com.tormerio.connect.connect.helpers.map.MapLayerHelper
import com.tormerio.connect.connect.models.document.Filter
import com.tormerio.connect.connect.models.document.SearchFilter
import com.tormerio.connect.connect.models.map.MapLayers
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Date

class MapFiltersProvider(private var apiFetcher: ApiFetcher) {

    internal var layerFilters: SearchFilter? = null

    private var serviceFilters: SearchFilter? = null
    private var researchFilterAdded = false
    private var filters = mutableListOf<NumberOfQuartersPerLayer>()
    private var dateFilters = mutableListOf<DatesPerLayer>()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Must run before getServiceFilters, which reads the service filter cached here. Each call
     * replaces that cache and clears researchFilterAdded, so the research entry can be appended
     * once to the new list.
     */
    fun getStaticFilters(eventType: EventType, currentDate: Date = Date()): List<SearchFilter> {
        val serviceFilters = getServicesFilter(eventType).also {
            this@MapFiltersProvider.serviceFilters = it
            researchFilterAdded = false
        }
        val layerFilters = getLayersFilter()
        // The default date filter has one entry, value "0", titled by 0.toQuarter(currentDate).
        val dateFilters = createDateFiltersOfNumber(1, currentDate)

        return listOf(serviceFilters, layerFilters, dateFilters)
    }

    private fun getServicesFilter(eventType: EventType): SearchFilter {
        val list = mutableListOf(
                Filter("NoneSearchFilter",
                        "Intelligence Events",
                        EventType.Intelligence.value,
                        eventType == EventType.Intelligence),
                Filter("NoneSearchFilter",
                        "Terrorist Targets",
                        EventType.Terrorist.value,
                        eventType == EventType.Terrorist))
        return SearchFilter("Services", "SimpleSelection", list)
    }

    private fun getLayersFilter(): SearchFilter {
        val list = mutableListOf(
                Filter("NoneSearchFilter",
                        "None",
                        LayerType.None.value))
        return SearchFilter("Layers", "SimpleSelection", list)
    }

    fun getServiceFilters(eventType: EventType, isChinaUser: Boolean): SearchFilter? {
        if (!isChinaUser && !researchFilterAdded) {
            // Requires getStaticFilters to have run first, since serviceFilters is only set there.
            // The entry is appended only once to each cached filter.
            researchFilterAdded = true
            (serviceFilters!!.visibleByDefaultValues as MutableList<Filter>).add(Filter("NoneSearchFilter",
                    "Research and Analysis",
                    EventType.ResearchAndAnalysis.value,
                    eventType == EventType.ResearchAndAnalysis))
        }

        return serviceFilters
    }

    /**
     * On a cache miss, the wrapper built here is dropped and a fresh, empty one is returned, whose
     * value is set only if the fetch succeeds.
     */
    fun getLayerFilters(currentDate: Date = Date()) = VariableWithoutInit<SearchFilter>().apply { value = layerFilters }.let {
        if (areFiltersFetched()) {
            it
        } else {
            fetchFiltersAndReturnLayersWhenReady(currentDate)
        }
    }

    private fun fetchFiltersAndReturnLayersWhenReady(date: Date): VariableWithoutInit<SearchFilter> =
            VariableWithoutInit<SearchFilter>().apply { fetchFilters(date) { value = layerFilters } }

    fun getDateFiltersForLayer(layer: String, currentDate: Date = Date()): VariableWithoutInit<SearchFilter> {
        // Null when no entry matches the layer; dateFilters is only filled after a successful fetch.
        val filter = dateFilters.firstOrNull { it.layer == layer }?.dates

        return VariableWithoutInit<SearchFilter>().apply { value = filter }.let {
            if (areFiltersFetched()) {
                it
            } else {
                fetchFiltersAndReturnDatesWhenReady(currentDate, layer)
            }
        }
    }

    private fun fetchFiltersAndReturnDatesWhenReady(date: Date, layer: String): VariableWithoutInit<SearchFilter> =
            VariableWithoutInit<SearchFilter>().apply { fetchFilters(date) { value = dateFilters.firstOrNull { it.layer == layer }?.dates } }

    /**
     * A successful fetch always adds at least the None entry, so an empty list means no fetch has
     * succeeded yet. After a failure the next request starts a new fetch.
     */
    private fun areFiltersFetched(): Boolean = filters.isNotEmpty()

    /**
     * A layer is kept only if a property's id matches its main number and it has a time extent
     * with a non-null quarter count. The extent's element 1 is used as the layer's end date in
     * milliseconds.
     */
    private fun setupFiltersWithData(layers: MapLayers, date: Date = Date()) {
        layers.layers?.let { properties ->
            listOf(
                    LayerType.AllSecurity,
                    LayerType.PoliticalViolence,
                    LayerType.CivilUnrest,
                    LayerType.Crime,
                    LayerType.Terrorism,
                    LayerType.War)
                    .forEach { layer ->
                        val idx = properties.indexOfFirst { it.id == layer.getMainNumber() }

                        // indexOfFirst returns -1 when nothing matches, so that case is skipped.
                        if (idx < properties.size && idx >= 0) {
                            val timeExtent = properties[idx].timeInfo?.timeExtent
                            timeExtent?.let {
                                val newDate = Date(it[1])
                                val quarters = it.getNumberOfQuartersTillNow(newDate)
                                quarters?.let {
                                    filters.add(NumberOfQuartersPerLayer(layer.getLayerName(), quarters, newDate))
                                }
                            }
                        }
                    }
        }

        // Always appended, so None is the last entry and has one quarter ending at the request
        // date.
        filters.add(NumberOfQuartersPerLayer(LayerType.None.getLayerName(), 1, date))
    }

    private fun createLayerFilters(values: List<String>, titles: List<String>) = run {
        val list = mutableListOf<Filter>()
        // Titles and values are paired by index, so values must be at least as long as titles.
        // Both lists come from the same pass order over filters.
        for (i in titles.indices) {
            list.add(Filter("NoneSearchFilter", titles[i], values[i]))
        }
        SearchFilter("Layers", "SimpleSelection", list)
    }

    private fun setupLayerFiltersFromFilters() {
        val layerTitles = mutableListOf<String>()
        filters.forEach { layer ->
            layerTitles.add(layer.layer)
        }
        val layerValues = mutableListOf<String>()
        filters.forEach { layer ->
            layerValues.add(LayerType.fromString(layer.layer)!!.value)
        }

        layerFilters = createLayerFilters(layerValues, layerTitles)
    }

    /**
     * Adds to the existing list without clearing, so fetchFilters clears dateFilters before
     * calling this.
     */
    private fun setupDateFiltersFromFilters() {
        filters.forEach { layer ->
            val dateFilters = DatesPerLayer(layer.layer, createDateFiltersOfNumber(layer.numberOfQuarters, layer.endDate))
            this.dateFilters.add(dateFilters)
        }
    }

    private fun fetchFilters(currentDate: Date, onSuccess: () -> Unit) {
        val params = MapLayerHelper.getMapFiltersRequestUrl()
        apiFetcher.getMapFilters(params)
                .fetch()
                .subscribe { event ->
                    when (event) {
                        is Either.Success -> {
                            // Clearing first keeps a repeated fetch from duplicating layers and
                            // date entries.
                            filters.clear()
                            dateFilters.clear()
                            // The order matters: the layer and date filters are both derived from
                            // the filters list built here.
                            setupFiltersWithData(event.data as MapLayers, currentDate)
                            setupLayerFiltersFromFilters()
                            setupDateFiltersFromFilters()

                            // Runs only on success. On failure the caller's wrapper keeps no value
                            // and only a log line is written.
                            onSuccess()
                        }
                        is Either.Failure ->  Log.d("MapFiltersProvider", "Cannot fetch filters! Error: ${event.error}")
                    }
                }
                .addTo(compositeDisposable)
    }

    /**
     * Produces entries 0 until number. For example, number 3 gives values "0", "1" and "2", each
     * titled by toQuarter with currentDate, and number 0 gives an empty Dates filter.
     */
    private fun createDateFiltersOfNumber(number: Int, currentDate: Date): SearchFilter {
        val dates = mutableListOf<Filter>()
        for (i in 0 until number) {
            dates.add(Filter("NoneSearchFilter", i.toQuarter(currentDate), i.toString()))
        }
        return SearchFilter("Dates", "SimpleSelection", dates)
    }

    /**
     * One entry per layer name, holding how many quarter entries its date filter gets and the date
     * they are counted from.
     */
    private data class NumberOfQuartersPerLayer(val layer: String, val numberOfQuarters: Int, val endDate: Date)
    /**
     * Pairs a layer name with its ready-built Dates filter, which getDateFiltersForLayer finds by
     * name.
     */
    private data class DatesPerLayer(val layer: String, val dates: SearchFilter)
}
