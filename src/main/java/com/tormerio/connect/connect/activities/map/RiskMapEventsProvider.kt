package com.tormerio.connect.connect.activities.map

import com.google.android.gms.maps.model.VisibleRegion
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getIntegerRes
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.map.EventType
import com.tormerio.connect.connect.models.document.DocumentListResult
import com.tormerio.connect.connect.models.document.DynamicFilter
import com.tormerio.connect.connect.models.document.FilterValue
import com.tormerio.connect.connect.models.document.Navigator
import com.tormerio.connect.connect.models.document.NavigatorValue
import com.tormerio.connect.connect.models.requests.DocumentListRequest
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.events.ErrorType
import com.tormerio.connect.connect.providers.DocumentListProviders.DocumentListProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/*Class member functionality always has a default section when getting the locations,
* but once you press on the icons at the bottom it changes pulling the data differently
* this is why we have a changeSection method that as hook to know in which section you
* have clicked and rebuild the request, by default event section
* but on the other sections as well since the data would be the same
* excepting for a dynamic filter that we send depending on the
* selected section*/
class RiskMapEventsProvider(var documentListProvider: DocumentListProvider) {

    /**
     * Every fetch subscription is kept here so the owner can cancel pending callbacks by disposing
     * it; RxJava disposes anything added to an already disposed CompositeDisposable immediately.
     */
    var compositeDisposable = CompositeDisposable()

    /*This pointer func invocation with different parameters will
    * reference to diff sections handler, the default one is
    * getIntelligenceEventsRiskMap*/
    var sectionItem: (List<DynamicFilter>) -> Section = { value -> Section.getIntelligenceEventsRiskMap(value) }

    var allTopicAndConcepts: MutableList<NavigatorValue> = mutableListOf()

    init {
        DaggerContainer.connectComponent.inject(this)
    }

    fun fetch(region: VisibleRegion,
              zoom: Float,
              publishedDate: String,
              topicAndConcept: String?,
              navigators: List<Navigator>?,
              callbackError: (ErrorType) -> Unit,
              callback: (DocumentListResult) -> Unit) {

        // The request is rebuilt on every call from the current section and filters. Results
        // arrive only through the callbacks.
        val request = documentListRequest(region, zoom, publishedDate, topicAndConcept, navigators)
        val either = documentListProvider.getDocuments(request)
        either.subscribe { either1 ->
            when (either1) {
                is Either.Success -> {
                    // Throws ClassCastException if the provider returns any other type.
                    val listResult = either1.data as DocumentListResult
                    // Topics are recorded before the callback runs, so a fetch triggered from the
                    // callback can already resolve them.
                    addToAllTopics(listResult.navigators)
                    callback(listResult)
                }
                is Either.Failure -> {
                    callbackError(either1.error)
                }
            }
        }.addTo(compositeDisposable)
    }

    /**
     * Merges the TopicAndConcept navigator values into allTopicAndConcepts. Entries are
     * deduplicated by displayName, the first one seen wins, and nothing here removes them.
     */
    private fun addToAllTopics(navigators: List<Navigator>?) {
        if (navigators.isNullOrEmpty()) return
        // Results with fewer than two navigators are ignored, even when the single navigator is
        // TopicAndConcept.
        if (navigators.size < 2) return
        navigators.firstOrNull { it.name == "TopicAndConcept" }?.let {
            it.values?.forEach { navigatorValue ->
                if (!allTopicAndConcepts.filter { ct ->
                            ct.displayName == navigatorValue.displayName
                        }.any()) {
                    allTopicAndConcepts.add(navigatorValue)
                }
            }
        }
    }

    fun changeSection(event: EventType) {
        sectionItem = when (event) {
            EventType.Terrorist -> Section::getTerroristTargetsRiskMap
            EventType.Intelligence -> Section::getIntelligenceEventsRiskMap
            EventType.ResearchAndAnalysis -> Section::getResearchAndAnalysisRiskMap
        }
    }

    // todo approach to get the dynamic filters with something generic would be the best.
    // todo use Topic name to populate needed args in the Topic filter
    /*This is kinda harcoded specific filters
    * depending on from which section we are*/

    private fun documentListRequest(region: VisibleRegion, zoom: Float, publishedTime: String, topicAndConcepts: String?, navigators: List<Navigator>?): DocumentListRequest {
        val dynamicFilters = mutableListOf(getLocationFilter(region))
        // Callable reference equality. The default lambda in sectionItem never equals this
        // reference, so until changeSection picks ResearchAndAnalysis the else branch adds the day
        // filter.
        if (sectionItem == Section::getResearchAndAnalysisRiskMap) {
            if (publishedTime.isNotEmpty()) {
                getPublishedDateFilter(publishedTime)?.let {
                    dynamicFilters.add(
                           it
                    )
                }
            }
            // getTopicAndConceptFilter only finds names collected by earlier fetches. An unknown
            // name adds no filter instead of failing.
            if (!topicAndConcepts.isNullOrEmpty()) {
                getTopicAndConceptFilter(topicAndConcepts)?.let {
                    dynamicFilters.add(
                            it
                    )
                }
            }
        } else {
            dynamicFilters.add(getPublishedDayFilter(zoom))
        }
        // sectionItem is read when the request is built, so changeSection affects only later
        // fetches.
        return DocumentListRequest(sectionItem(dynamicFilters), 0, getIntegerRes(R.integer.map_events_hints), arrayListOf())
    }

    /**
     *  Used to retrieve the days inside the getPublishedDayFilter()
     *  How it works:
     *  Days = dys_event_retrieve * ((zoom_current - event_provider_threshold) + 1)
     *  For instance the current zoo minus the one that we have stablished, 5: 10-5, 5...
     */
    private fun getDays(zoom: Float): Int {

        val dys = getIntegerRes(R.integer.map_dys_event_retrieve)
        // Below the threshold the zoom term is 0, so the result never drops under dys. Fractional
        // zoom above it counts in full.
        val calcZoom: Float = if (zoom < getIntegerRes(R.integer.map_event_provider_threshold)) {
            0f
        } else {
            zoom - getIntegerRes(R.integer.map_event_provider_threshold)
        }


        val result: Float = (dys * calcZoom)
        // Example with dys = 2, threshold = 5, zoom 10.4: 2 * 5.4 = 10.8, rint gives 11, plus 2
        // gives 13 days. rint rounds halves to even, so 2.5 becomes 2.
        return Math.rint(result.toDouble()).toFloat().toInt() + dys
    }

    /*This one is used for all sections but the ResaearchAndAnalysis*/
    private fun getPublishedDayFilter(zoom: Float): DynamicFilter {
        val filterValue = FilterValue("days", "${getDays(zoom)}")
        val filter = DynamicFilter(
                "PublishedDayFilter",
                listOf(filterValue)
        )
        return filter
    }

    /*Building the filter with the region visible in the map*/
    private fun getLocationFilter(region: VisibleRegion): DynamicFilter {

        // This is the upper left side of the map region
        val filterValueStartLat = FilterValue("latitude", "${region.farLeft.latitude}") // farLeft.latitude
        val filterValueStartLong = FilterValue("longitude", "${region.farLeft.longitude}")
        // The box is given by two corners, farLeft and nearRight, with no radius and no circle.
        val filterValueStartRadius = FilterValue("radius", "0")
        val filterValueStartCircle = FilterValue("circle", "false")

        // This is the lower right side of the map region
        val filterValueEndLat = FilterValue("latitudeSecond", "${region.nearRight.latitude}")
        val filterValueEndLong = FilterValue("longitudeSecond", "${region.nearRight.longitude}")

        val filter = DynamicFilter(
                "GeographyLocationFilter",
                listOf(filterValueStartLat, filterValueStartLong, filterValueStartRadius, filterValueStartCircle,
                        filterValueEndLat, filterValueEndLong)
        )
        return filter
    }

    /*With this method we can add aditional filters that you know
    * for sure that they will not be sent by the endpoint as part
    * as part of all section, general filters (remember this is important
    * as you need to know which are sent on each kind of request, the request with the
    * first DynamicFilters is somehow like a seed where you will receive things)
    * so this way we can request specific things depending on the section.*/

    private fun getPublishedDateFilter(publishedTime: String): DynamicFilter? {
        // "All dates" means no date restriction, so no filter is sent.
        if (publishedTime == "All dates") return null
        val filterValue = FilterValue("Id", publishedTime)
        val filter = DynamicFilter(
                "PublishedSearchFilter",
                listOf(filterValue)
        )
        return filter
    }

    private fun getTopicAndConceptFilter(topicAndConcepts: String?): DynamicFilter? {
        val topicAndConcept = allTopicAndConcepts.filter {
            it.displayName == topicAndConcepts
        }
        if (topicAndConcept.isNotEmpty()) {
            val filterValue = FilterValue("TopicAndConcept", topicAndConcept.first().value)
            val filter = DynamicFilter(
                    "TopicAndConcept",
                    listOf(filterValue)
            )
            return filter
        }
        return null
    }

}
