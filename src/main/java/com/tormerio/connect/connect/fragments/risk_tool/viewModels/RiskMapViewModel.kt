/*
 * Drives the risk map screen. It turns camera moves and filter-bar choices into document
 * downloads, map-layer image loads, and the map state that is saved and restored. Camera regions
 * pushed into location are debounced and paired with the latest zoom, then sent to
 * downloadDocumentsAndLayer. Selections in the filter bar reach filterUpdate, which changes the
 * layer, the quarter, the service or the date filters and may download again. Callers must call
 * setupLayersTarget before any layer load and getMapFiltersBarViewModel before the filter updates
 * can reach a bar.
 */
package com.tormerio.connect.connect.fragments.risk_tool.viewModels


import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.activities.map.MapResearchAndAnalysisFiltersProvider
import com.tormerio.connect.connect.activities.map.RiskMapEventsProvider
import com.tormerio.connect.connect.database.AppDatabase
import com.tormerio.connect.connect.database.MapStateEntity
import com.tormerio.connect.connect.extensions.PicassoTarget
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.extensions.getNumberOfQuartersTillNow
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.helpers.map.MapLayerHelper
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import com.tormerio.connect.connect.map.EventType
import com.tormerio.connect.connect.map.LayerType
import com.tormerio.connect.connect.map.MapFiltersBarViewModel
import com.tormerio.connect.connect.map.MapFiltersProvider
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.Filter
import com.tormerio.connect.connect.models.document.Navigator
import com.tormerio.connect.connect.models.document.SearchFilter
import com.tormerio.connect.connect.models.risks.RiskMapCords
import com.tormerio.connect.connect.network.providers.ImageFetching
import com.tormerio.connect.connect.providers.IsChinaUserProvider
import com.tormerio.connect.connect.usage.events.RiskToolEvent
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import com.squareup.picasso.Target
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject

const val FILENAME = "countries.json"

class RiskMapViewModel(
        initialLocationString: String?,
        val countryCode: String?,
        val app: Application,
        val isStandAlone: Boolean
) : AndroidViewModel(app),
        AppScreenUsageSending {

    /**
     * Filled only by prepareRTSALocations. Reading it earlier throws, because it is lateinit.
     */
    lateinit var RTSALocations: List<LatLng>
    @Inject
    lateinit var riskMapEventsProvider: RiskMapEventsProvider

    @Inject
    lateinit var crashReportingInteractor: ICrashReportingInteractor

    @Inject
    lateinit var imageFetcher: ImageFetching

    @Inject
    lateinit var mapFiltersProvider: MapFiltersProvider

    @Inject
    lateinit var isChinaUserProvider: IsChinaUserProvider

    @Inject
    lateinit var mapResearchAndAnalysisFiltersProvider: MapResearchAndAnalysisFiltersProvider

    override var usageScreenId: UsageScreenId = UsageScreenId.Map
    var latLang: VariableWithoutInit<LatLng> = VariableWithoutInit()
    var location: VariableWithoutInit<VisibleRegion> = VariableWithoutInit()
    var zoom: VariableWithoutInit<Float> = VariableWithoutInit()
    var isShowingPopup: Variable<Boolean> = Variable(false)
    var displayedEvents: VariableWithoutInit<List<Document>> = VariableWithoutInit()
    var documentSelected: Document? = null
    var singleDocument: Document? = null
    /**
     * Starting camera target used by getBoundsAndZoom while no map state has been restored.
     */
    var defaultBounds = LatLng(54.372109619955225, 18.63402812967178)
    var defaultZoom = 3f
    var latBounds: LatLngBounds? = null
    var mapState: MapStateEntity? = null
    var clickedClusterLatLng: List<LatLng> = listOf()
    /**
     * Ids of every document already passed through loadToSet. Only resetDocumentIdSet empties it.
     */
    var documentsIdSet: MutableSet<String> = mutableSetOf()
    var documentsList: MutableList<Document> = mutableListOf()
    /**
     * Quarter offset passed to the layer and risk-profile URLs. filterUpdate sets it to 0 after a
     * layer change and to the number of quarters minus one after other changes.
     */
    var lastQuarterLayer: Int = 0
    /**
     * While true, loadLayer requests no layer image.
     */
    var isRtsa: Boolean = false
    var isRiskFragment: Boolean = false
    var shouldClearLayer: Variable<Boolean> = Variable(false)
    var isRiskMap: Boolean = false
    var heightOfMap: Int? = null
    var eventsType: Variable<EventType> = Variable(EventType.Intelligence)
    var isServiceLoading: Variable<Boolean> = Variable(false)
    var isLayerLoading: Variable<Boolean> = Variable(false)
    var forceClosePopup: Variable<Boolean> = Variable(false)
    val compositeDisposable = CompositeDisposable()
    val updateMarkers: Variable<Boolean> = Variable(false)
    private var layerType = LayerType.AllSecurity
    private var publishedDateFilters: SearchFilter? = null
    private var layerFilters: SearchFilter? = null
    private var dateFilters: SearchFilter? = null
    /**
     * Display name of the chosen service. The string "Research and Analysis" switches document,
     * layer and filter handling throughout the class.
     */
    private var currentServiceSelected: String? = ""
    private var currentlySelectedLayer: String? = null
    var currentPublishedDateSelected: Variable<String> = Variable("")
    var currentTopicAndConceptSelected: Variable<String> = Variable("")
    private var topicAndConceptFilters: SearchFilter? = null
    private var navigators: List<Navigator>? = null
    private var isChinaUser: Variable<Boolean> = Variable(true)
    var lockRiskMapProfile = false
    /**
     * Assigned by setupLayersTarget, which must run before loadLayer reads it.
     */
    private lateinit var layersTarget: Target

    private var mapFiltersBarViewModel: MapFiltersBarViewModel? = null

    init {
        // Injection runs first because loadData reports failures through the injected
        // crashReportingInteractor.
        DaggerContainer.connectComponent.inject(this)
        loadData()
        // The initial location must be exactly "lat,lng". For example, "51.5,-0.12" becomes
        // LatLng(51.5, -0.12); any other part count is ignored, and non-numeric parts throw.
        val coords = initialLocationString?.split(",")
        if (coords != null && coords.size == 2) {
            latLang.value = LatLng(coords.first().toDouble(), coords.last().toDouble())
        }
        // Identical regions are dropped and bursts are collapsed to one region after 500 ms of
        // quiet. The first region that survives is then skipped, so it triggers no download.
        val locations = location.observable
                .distinct()
                .debounce(500, TimeUnit.MILLISECONDS)
                .skip(1)
        val zoomObservable = zoom.observable
        // Zoom gets a value before the pairing below is built. Each region is combined with
        // whatever zoom was last emitted.
        zoom.value = 2f
        val disposable = locations.withLatestFrom(zoomObservable) { p, z -> Pair(p, z) }
                .subscribe { downloadDocumentsAndLayer(it, currentPublishedDateSelected.value, currentTopicAndConceptSelected.value) }
        disposable.addTo(compositeDisposable)
        // close popup immediately when we start zooming the map
        val disposable2 = zoomObservable.distinctUntilChanged().subscribe { forceClosePopup.value = true }
        disposable2.addTo(compositeDisposable)

        setResearchAndAnalysisFilters()
    }

    /**
     * The event type is captured by name when the request starts. A response that arrives after
     * the user switched event type therefore neither replaces displayedEvents nor touches the
     * layer, but its navigators are still stored. Under Research and Analysis, a response lacking
     * a TopicAndConcept navigator triggers a second fetch with no topic filter, so the filter bar
     * gets the full navigator set. Errors from either fetch are ignored.
     */
    fun downloadDocumentsAndLayer(pair: Pair<VisibleRegion, Float>, publishedDate: String, topicAndConcept: String) {
        val eventTypeCapturedWhileSearching = eventsType.value.name
        riskMapEventsProvider.fetch(
                pair.first,
                pair.second,
                publishedDate,
                topicAndConcept,
                navigators,
                callback = fun(documentListResult) {
                    if (eventTypeCapturedWhileSearching == eventsType.value.name) {
                        displayedEvents.value = documentListResult.documents
                        if (currentServiceSelected != "Research and Analysis") {
                            loadLayer()
                        } else {
                            shouldClearLayer.value = true
                        }
                    }
                    navigators = documentListResult.navigators?.toMutableList()
                    val topicAndConceptNavigator = documentListResult.navigators?.find { it.name == "TopicAndConcept" }
                    if (topicAndConceptNavigator == null && currentServiceSelected == "Research and Analysis") {
                        riskMapEventsProvider.fetch(
                                pair.first,
                                pair.second,
                                publishedDate,
                                null,
                                navigators,
                                callback = fun(documentListResult) {
                                    navigators = documentListResult.navigators?.toMutableList()
                                    setFilters(documentListResult.navigators)
                                }, callbackError = {}
                        )
                    } else {
                        setFilters(documentListResult.navigators)
                    }
                },
                callbackError = {}
        )
    }

    /**
     * Rebuilds the published-date and topic filters from the named navigators. A missing navigator
     * yields a filter holding only its "All" entry. They are pushed to the bar only while Research
     * and Analysis is selected; otherwise they are kept for resetFilters.
     */
    private fun setFilters(navigators: List<Navigator>?) {
        val publishedDate = navigators?.find { it.name == "PublishedDate" }
        publishedDateFilters = navigatorsToFilters("All dates", publishedDate, "Published")
        val topicAndConcept = navigators?.find { it.name == "TopicAndConcept" }
        topicAndConceptFilters = navigatorsToFilters("All topics", topicAndConcept, "Topic & Concept")
        if (currentServiceSelected == "Research and Analysis") {
            publishedDateFilters?.let { mapFiltersBarViewModel?.updatePublishedDateFilter(it) }
            topicAndConceptFilters?.let { mapFiltersBarViewModel?.updateTopicAndConceptFilter(it) }
        }
    }

    /**
     * Called when the service changes, to put the stored filter sets for that service back into
     * the bar. The Research and Analysis branch relies on setResearchAndAnalysisFilters having
     * filled both fields in init.
     */
    private fun resetFilters(serviceSelected: String?) {
        if (serviceSelected == "Research and Analysis") {
            mapFiltersBarViewModel?.updatePublishedDateFilter(publishedDateFilters!!)
            mapFiltersBarViewModel?.updateTopicAndConceptFilter(topicAndConceptFilters!!)
        } else {
            layerFilters?.let { mapFiltersBarViewModel?.updateLayerFilter(it) }
            dateFilters?.let { mapFiltersBarViewModel?.updateDateFilter(it) }
        }
    }

    /**
     * Seeds both Research and Analysis filters with only their "All" entry, so they are non-null
     * before the first download answers. It also starts the asynchronous China-user lookup that
     * feeds fetchServiceFilters.
     */
    private fun setResearchAndAnalysisFilters() {
        publishedDateFilters = navigatorsToFilters("All dates", Navigator("Published", listOf()), "Published")
        topicAndConceptFilters = navigatorsToFilters("All topics", Navigator("Topic & Concept", listOf()), "Topic & Concept")
        isChinaUserProvider.isChinaUser { isChinaUser.value = it }
    }

    /**
     * The first entry is the "All" option, with empty values and the only true flag; each
     * navigator value follows it in order. For example, a navigator with values A and B gives
     * three filters: "All dates", A, B.
     */
    private fun navigatorsToFilters(firstName: String, navigators: Navigator?, title: String): SearchFilter {
        val filters = mutableListOf(Filter("", firstName, "", true))
        navigators?.values?.forEach {
            val filter = Filter(it.value, it.displayName, it.value, false)
            filters.add(filter)
        }
        return SearchFilter(title, "SimpleSelection", filters)
    }

    /**
     * Translates the service display name into its type id. A null or unknown name gives an empty
     * string.
     */
    fun getCurrentServiceSelected(): String {
        return when (currentServiceSelected) {
            "Intelligence Events" -> "IntelligenceEvent"
            "Terrorist Targets" -> "TerroristTarget"
            "Research and Analysis" -> "ResearchAndAnalysis"
            else -> ""
        }
    }

    /**
     * Cold stream: the database is opened on the calling thread, but the read of row id 1 runs on
     * the io scheduler only when subscribed. Each row is copied into a new MapStateEntity.
     */
    fun restoreMapStateFromDatabase(): Observable<List<MapStateEntity>> {
        val db = AppDatabase.getInstance(ConnectApp.context)
        val mapStateObservable = Observable.just(db)
                .subscribeOn(Schedulers.io())
                .map { db.mapStateDao().getById(1).map { MapStateEntity(it.id, it.latitude, it.longitude, it.zoom) } }
        return mapStateObservable
    }

    /**
     * The camera is read on the calling thread, and the database write runs on a one-off executor.
     * Deleting all rows before inserting keeps a single row with id 1, which is the row
     * restoreMapStateFromDatabase reads. The shutdown still lets the queued write finish.
     */
    fun saveMapState(map: GoogleMap) {
        val state = MapStateEntity(1, map.cameraPosition.target.latitude, map.cameraPosition.target.longitude, map.cameraPosition.zoom)
        val singleThreadExecutor = Executors.newSingleThreadExecutor()
        singleThreadExecutor.execute {
            val db = AppDatabase.getInstance(ConnectApp.context).mapStateDao()
            db.deleteAll()
            db.insert(state)
        }
        singleThreadExecutor.shutdown()
    }

    /**
     * Uses the restored mapState when present, otherwise the default target with zoom 3.
     */
    fun getBoundsAndZoom(): Pair<LatLng, Float> {
        return if (mapState == null) {
                    Pair(defaultBounds, defaultZoom)
                } else {
                    val latLng = LatLng(mapState!!.latitude, mapState!!.longitude)
                    Pair(latLng, mapState!!.zoom)
                }
    }

    fun setupLayersTarget(callback: (Bitmap) -> Unit) {
        // The layer type is checked when the bitmap arrives, not when it was requested, so an
        // image that lands after switching to no layer is dropped.
        layersTarget = PicassoTarget.getGroundOverlayTarget {
            if (layerType != LayerType.None) {
                callback.invoke(it)
            }
        }
    }

    fun resetDocumentIdSet() {
        documentsIdSet.clear()
        documentsList.clear()
        singleDocument = null
    }

    /**
     * Returns only documents not seen before and of the current event type; Research and Analysis
     * accepts every type. An id is recorded even when its type is filtered out, so that document
     * stays excluded after a type switch until resetDocumentIdSet.
     */
    fun loadToSet(document: List<Document>): List<Document> {
        val documents: MutableList<Document> = mutableListOf()
        document.forEach {
            if (documentsIdSet.add(it.id)) {
                if (eventsType.value.value == EventType.ResearchAndAnalysis.value || it.documentType == eventsType.value.value) {
                    documents.add(it)
                }
            }
        }
        return documents
    }

    fun getUrl(latLng: LatLng): String {
        // Requires location to hold a region; the URL is built from that region, the tapped point,
        // the map height and the quarter offset.
        return MapLayerHelper.getRiskProfileRequestUrl(location.value!!, latLng, heightOfMap, lastQuarterLayer)
    }

    fun getZoomForEvent(): Float {
        // Terrorist targets zoom in to 18, and every other event type to 12.
        return if (eventsType.value == EventType.Terrorist) 18f else 12f
    }

    fun sendUsage() {
        RiskToolEvent()
                .withEventName(RiskToolEvent.EventName.RiskMapTapped.value)
                .report()
    }

    fun prepareRTSALocations(): List<LatLng> {
        // Requires documentSelected to be set, or the non-null assertion throws.
        RTSALocations = prepareLocations(documentSelected!!)
        return RTSALocations
    }

    /**
     * Each entry must be "<number> <hemisphere>,<number> <hemisphere>" with no space after the
     * comma. S and W negate the value, so "12.5 S,45.3 W" gives (-12.5, -45.3). Requires
     * document.locations to be non-null.
     */
    fun prepareLocations(document: Document): List<LatLng> {
        val locationsList: MutableList<LatLng> = mutableListOf()
        document.locations!!.forEach { location ->
            val latLngList = location.split(",")
            var coordinatesLat = latLngList[0].split(" ")[0].toDouble()
            if (latLngList[0].split(" ")[1] == "S") {
                coordinatesLat *= -1
            }
            var coordinatesLon = latLngList[1].split(" ")[0].toDouble()
            if (latLngList[1].split(" ")[1] == "W") {
                coordinatesLon *= -1
            }
            locationsList.add(LatLng(coordinatesLat, coordinatesLon))
        }
        return locationsList
    }

    /**
     * Emits each point through latLang in turn, so observers see every point and the last one
     * remains as the value.
     */
    fun addMarkers(locations: List<LatLng>) {
        locations.forEach {
            // Add marker to map
            val latLng = LatLng(it.latitude, it.longitude)
            latLang.value = latLng
        }
    }

    fun onException(e: Exception) {
        crashReportingInteractor.report(e)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Returns without loading and without setting the loading flag when the map is in RTSA mode,
     * no region is known yet, or no layer is chosen. Otherwise the image URL is built from the
     * current layer, region, height and quarter offset and delivered into layersTarget.
     */
    private fun loadLayer() {
        if (isRtsa) return
        if (location.value == null) return
        if (layerType == LayerType.None) return
        isLayerLoading.value = true
        imageFetcher.fetch(
                MapLayerHelper.getMapRequestUrl(layerType, location.value!!, heightOfMap, lastQuarterLayer),
                layersTarget,
                true
        )
    }

    /**
     * Reads the country bounds asset and keeps the entry whose id equals countryCode. A read
     * failure, a parse failure, or no matching entry (first throws) is reported and leaves
     * latBounds null.
     */
    private fun loadData() {
        var cords = listOf<Double>()
        val input: String
        try {
            input = getApplication<Application>().assets.open("countries.json").bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            crashReportingInteractor.report(e)
            return
        }
        try {
            val listType = object : TypeToken<List<RiskMapCords?>?>() {}.type
            val riskMapCords: List<RiskMapCords> = Gson().fromJson(input, listType)
            cords = riskMapCords.first { it.id == countryCode }.cords
        } catch (e: Exception) {
            crashReportingInteractor.report(e)
            return
        }
        if (cords.isNotEmpty()) {
            setStarterCords(cords)
        }
    }

    /**
     * Expects at least four values in the order south-west latitude, south-west longitude,
     * north-east latitude, north-east longitude.
     */
    private fun setStarterCords(cords: List<Double>) {
        val southwest = LatLng(cords[0], cords[1])
        val northeast = LatLng(cords[2], cords[3])
        latBounds = LatLngBounds(southwest, northeast)
    }

    /**
     * Builds a new filter bar for the current event type and stores it as the bar that later
     * filter updates target. The default layer is the first default value of the second static
     * filter. Each selection change then runs three steps in order: record the chosen layer, apply
     * the whole selection through filterUpdate, and, only when the Layers control triggered it,
     * reload the date filters for the new layer. Every call adds another subscription to
     * compositeDisposable.
     */
    fun getMapFiltersBarViewModel(): MapFiltersBarViewModel {
        val filters = mapFiltersProvider.getStaticFilters(eventsType.value)

        fun setupCurrentlySelectedLayer(model: RiskMapViewModel, filters: List<SearchFilter>) {
            val defaultLayer = (filters[1].visibleByDefaultValues[0] as Filter).filterDisplay
            model.currentlySelectedLayer = defaultLayer
        }

        setupCurrentlySelectedLayer(this, filters)
        val vm = MapFiltersBarViewModel(filters)
        mapFiltersBarViewModel = vm
        fun bindToMapFiltersBarViewModelsPopupModelUpdated(model: RiskMapViewModel) {
            val disposable = model.mapFiltersBarViewModel!!.currentlySelectedValues.observable.subscribe {

                fun fetchDateFiltersIfChangeWasTriggeredByLayers(filters: MapFiltersBarViewModel.FilterSelectionInfo?, model: RiskMapViewModel) {
                    if (filters == null) return
                    val triggered = filters.triggeredBy
                    if (triggered == "Layers") {
                        model.fetchDateFilters()
                    }
                }

                fun updateCurrentlySelectedLayer(filters: MapFiltersBarViewModel.FilterSelectionInfo?, model: RiskMapViewModel) {
                    if (filters == null) return
                    model.currentlySelectedLayer = filters.layer
                }

                fun updateMapViewModel(filters: MapFiltersBarViewModel.FilterSelectionInfo?, model: RiskMapViewModel) {
                    if (filters == null) return
                    model.filterUpdate(
                            typeChanged = filters.triggeredBy,
                            currentServiceSelected = filters.service,
                            currentLayerSelected = filters.layer,
                            currentDateSelected = filters.date,
                            currentPublishedDateSelected = filters.publishedDate,
                            currentTopicAndConceptSelected = filters.topicAndConcept
                    )
                }

                updateCurrentlySelectedLayer(it, model)
                updateMapViewModel(it, model)
                fetchDateFiltersIfChangeWasTriggeredByLayers(it, model)
            }
            disposable.addTo(model.compositeDisposable)
        }
        bindToMapFiltersBarViewModelsPopupModelUpdated(this)
        return vm
    }

    /**
     * Service filters are requested once for each China-user value emitted; layer filters are
     * requested once per call.
     */
    fun fetchServiceFilters() {
        isChinaUser.observable.subscribe {
            mapFiltersProvider.getServiceFilters(eventsType.value, it)?.let { mapFiltersBarViewModel?.updateServiceFilter(it, eventsType.value) }
        }
        fetchLayerFilters()
    }

    /**
     * Null emissions are skipped. The first default value becomes the selected layer, though
     * layerType changes only when that name parses. The date filters for the layer are reloaded
     * afterwards, because they depend on the layer.
     */
    fun fetchLayerFilters() {
        val layerDisposable = mapFiltersProvider.getLayerFilters().observable.subscribe {
            it ?: return@subscribe

            val newValue = (it.visibleByDefaultValues[0] as Filter).filterDisplay

            val layer = LayerType.fromString(newValue)
            layer?.let { layerType = it }
            currentlySelectedLayer = newValue
            layerFilters = it
            mapFiltersBarViewModel?.updateLayerFilter(it)
            this.fetchDateFilters()
        }
        layerDisposable.addTo(compositeDisposable)
    }

    private fun fetchDateFilters() {
        // Does nothing until a layer is selected.
        currentlySelectedLayer?.let {
            val dates = mapFiltersProvider.getDateFiltersForLayer(it).observable.subscribe {
                it ?: return@subscribe
                dateFilters = it
                mapFiltersBarViewModel?.updateDateFilter(it)
            }
            dates.addTo(compositeDisposable)
        }
    }

    private fun filterUpdate(
            typeChanged: String?,
            currentServiceSelected: String?,
            currentLayerSelected: String?,
            currentDateSelected: String?,
            currentPublishedDateSelected: String,
            currentTopicAndConceptSelected: String
    ) {
        // The popup closes on every update except under Research and Analysis. The risk profile is
        // locked while no layer is shown or Research and Analysis is active.
        if (currentServiceSelected != "Research and Analysis") forceClosePopup.value = true
        lockRiskMapProfile = (currentLayerSelected == "None" || currentServiceSelected == "Research and Analysis")

        // Layer, date, service and bulk updates store the service. They switch the layer only when
        // both the layer name parses and the date converts to a quarter count; for example, a date
        // worth 3 quarters gives lastQuarterLayer 2 unless the layer itself triggered the change,
        // which gives 0. A selected document survives only a bulk update. A service change also
        // redraws markers and restores that service's filters.
        when (typeChanged) {
            "Layers", "Dates", "Services", "FiltersUpdated" -> {
                this.currentServiceSelected = currentServiceSelected
                val layerSelected = LayerType.fromString(currentLayerSelected.orEmpty())
                layerSelected?.let {
                    currentDateSelected.getNumberOfQuartersTillNow()?.let { dateSelected ->
                        layerType = layerSelected
                        // Setting quarter
                        lastQuarterLayer = if (typeChanged == "Layers") 0 else (dateSelected - 1)
                        if (layerSelected == LayerType.None || currentServiceSelected == "Research and Analysis") {
                            shouldClearLayer.value = true
                            isLayerLoading.value = false
                        } else {
                            loadLayer()
                        }
                    }
                }
                if (typeChanged != "FiltersUpdated") {
                    documentSelected = null
                }
                if (typeChanged == "Services") {
                    updateMarkers.value = true
                    resetFilters(currentServiceSelected)
                }
            }
        }

        // Published-date and topic changes are stored first, so the download below reads the new
        // values. A reload happens only when both region and zoom are known; it also resets the
        // loading flags, empties the seen-document set and closes the popup.
        if (typeChanged == "Published" || typeChanged == "Topic & Concept") {
            this.currentPublishedDateSelected.value = currentPublishedDateSelected
            this.currentTopicAndConceptSelected.value = currentTopicAndConceptSelected
            if (location.value != null && zoom.value != null) {
                downloadDocumentsAndLayer(Pair(location.value!!, zoom.value!!), this.currentPublishedDateSelected.value, this.currentTopicAndConceptSelected.value)
                isLayerLoading.value = false
                isServiceLoading.value = true
                resetDocumentIdSet()
                forceClosePopup.value = true
            }
        }
    }
}
