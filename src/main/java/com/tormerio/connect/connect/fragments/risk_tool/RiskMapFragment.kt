/*
 * Drives an interactive risk map. Documents streamed from RiskMapViewModel are placed as clustered
 * markers, except that a selected document gets its own unclustered marker. A bitmap layer from
 * the view model is drawn as a semi-transparent overlay over the visible region. onMapReady sets
 * everything up in order: restore saved camera state, publish region and zoom, attach listeners,
 * build the marker and cluster managers, load events for the current type, then register the layer
 * callback. Taps on pins open a bottom panel of their documents, and a long press opens a risk
 * profile for that point. Rx subscriptions are made on resume and cleared on pause.
 */
package com.tormerio.connect.connect.fragments.risk_tool


import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.MarkerManager
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.BaseAppCompatActivity
import com.tormerio.connect.connect.activities.map.RiskMapEventsCellViewModelDataSourceFactory
import com.tormerio.connect.connect.databinding.FragmentRiskMapBinding
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.extensions.booleanVisibility
import com.tormerio.connect.connect.extensions.slideDown
import com.tormerio.connect.connect.extensions.slideUp
import com.tormerio.connect.connect.fragments.ConnectUsageFragment
import com.tormerio.connect.connect.fragments.FragmentConfiguration
import com.tormerio.connect.connect.fragments.IFragmentConfiguration
import com.tormerio.connect.connect.fragments.document_list.DocumentListViewModel
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskMapViewModel
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskProfileViewModel
import com.tormerio.connect.connect.helpers.OnSwipeTouchListener
import com.tormerio.connect.connect.helpers.map.IconHelper
import com.tormerio.connect.connect.helpers.map.MarkerRender
import com.tormerio.connect.connect.map.EventType
import com.tormerio.connect.connect.map.MapFiltersBarFragment
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.DynamicFilter
import com.tormerio.connect.connect.models.map.MapClusterItem
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import kotlin.math.abs
import kotlin.math.pow

@Suppress("MagicNumber")
const val SLIDE_DOWN_TIME = 300
/**
 * Pixel padding for single-bounds camera updates, also used by RTSAMapFragment.
 */
const val CENTER_PADDING = 50
const val OFFSET_FOR_VIOLENCE_CONTENT = 12

class RiskMapFragment(override var connectPath: String = "Map") :
    ConnectUsageFragment(), IFragmentConfiguration, OnMapReadyCallback,
    ClusterManager.OnClusterClickListener<MapClusterItem>,
    ClusterManager.OnClusterItemClickListener<MapClusterItem>,
    ClusterManager.OnClusterItemInfoWindowClickListener<MapClusterItem> {

    /**
     * Created anew in setupMapFiltersFragment each time onMapReady runs, from the view model's
     * filter-bar view model.
     */
    private lateinit var filterBarFragment: MapFiltersBarFragment

    private var _binding: FragmentRiskMapBinding? = null
    private val binding get() = _binding!!

    /**
     * Last camera position seen by the map-loaded callback; the next load compares zoom against
     * it.
     */
    private lateinit var cameraPosition: CameraPosition

    lateinit var map: GoogleMap

    /**
     * Null until setUpClusterManager runs in onMapReady; later code asserts it non-null.
     */
    private var mClusterManager: ClusterManager<MapClusterItem>? = null
    private var markerRender: MarkerRender? = null
    private lateinit var markerManager: MarkerManager
    /**
     * The long-press marker. showPoliticalMarker removes the previous one before adding another,
     * so only one is on the map at a time.
     */
    private var riskProfileMarker: Marker? = null

    /**
     * Set by onPause, so the next onResume rebinds map listeners, resumes the map view and
     * re-registers the layer callback. The first resume skips this because onMapReady does it.
     */
    var wasPaused = false
    lateinit var viewModel: RiskMapViewModel

    /**
     * Every overlay added by addGroundOverlay, kept so clearLayers can remove them all.
     */
    private val imageOverlay = mutableListOf<GroundOverlay>()
    /**
     * Record whether the panel was opened by a cluster or item tap or by a long press. getMapInfo
     * sets isShowingPopup to their OR, so camera moves keep an open panel open.
     */
    private var isClusterClicked = false
    private var isMarkerClicked = false

    /**
     * At most one of selectedMarker and selectedCluster is set, because each click handler first
     * calls restorePreviousMarkerColor, which resets the set one to its normal icon and nulls it.
     */
    private var selectedMarker: MapClusterItem? = null
    private var selectedCluster: Cluster<MapClusterItem>? = null

    /**
     * Set on pause so that the first updateMarkers emission after returning does not reload
     * events. selectFilter clears it after skipping that one reload.
     */
    private var blockMapDataReload = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.riskMapView.onCreate(savedInstanceState)
        // The map arrives later in onMapReady. Swiping down on the slide area closes the panel.
        binding.riskMapView.getMapAsync(this)

        val swipeListener = object : OnSwipeTouchListener() {
            override fun onSwipeBottom() {
                hidePopup()
            }
        }
        binding.riskMapSlideDownArea.setOnTouchListener(swipeListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRiskMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Subscriptions are made again on every resume because onPause clears compositeDisposable.
        setupBindings()

        if (isVisible && !isHidden) viewModel.sendAppScreenUsage()

        if (wasPaused) {
            // The pause may have come before onMapReady, in which case map is still uninitialised
            // and the listeners are attached there instead.
            if (::map.isInitialized) setMapListeners(map)
            binding.riskMapView.onResume()

            // Re-register the layer target so the overlay is redrawn after returning
            viewModel.setupLayersTarget {
                // Any overlay still on the map is removed before the newly delivered bitmap is
                // drawn.
                clearLayers()
                onLayerReady(it)
            }
            viewModel.isShowingPopup.value = false
        }
        wasPaused = false
    }

    override fun onPause() {
        super.onPause()
        binding.riskMapView.onPause()
        // Drops every subscription made in setupBindings and subscribeMapState; they are rebuilt
        // on the next resume.
        compositeDisposable.clear()

        wasPaused = true
        blockMapDataReload = true

        if (!::map.isInitialized) return

        // Only the standalone map (neither risk fragment nor risk-map mode) saves its camera
        // state. subscribeMapState applies restored state under the same condition.
        if (!viewModel.isRiskFragment && !viewModel.isRiskMap) viewModel.saveMapState(
            map
        )
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        if (googleMap == null) return
        map = googleMap

        // The saved state arrives asynchronously on the main thread, where it moves the camera
        // through setMapPosition.
        subscribeMapState()
        getMapInfo()
        setMapListeners(googleMap)

        map.uiSettings.apply {
            isCompassEnabled = false
            isRotateGesturesEnabled = false
        }

        binding.riskMapView.onResume()
        setUpMarkerManager()
        setUpClusterManager()

        // setEventsMode uses markerManager and mClusterManager, so it has to follow their setup,
        // and eventsType must already hold a value.
        setEventsMode(viewModel.eventsType.value!!)
        viewModel.setupLayersTarget {
            clearLayers()
            onLayerReady(it)
        }


        // This reads the event panel's current height, so the adjusted minimum depends on the
        // layout at the moment the map becomes ready.
        initBottomSheet()
        setupMapFiltersFragment()

        viewModel.fetchServiceFilters()
    }

    private fun setMapListeners(googleMap: GoogleMap) {
        // Any camera move shows the progress bar and republishes the region and zoom to the view
        // model.
        map.setOnCameraMoveListener {
            binding.mapProgressBar.visibility = View.VISIBLE
            getMapInfo()
        }

        map.setOnMapLoadedCallback {
            getMapInfo()
            // if zoom changed hide bottom sheet
            if (::cameraPosition.isInitialized && cameraPosition.zoom != googleMap.cameraPosition.zoom)
                hidePopup()
            // Stored after the comparison, so the next load compares against this position; the
            // first load only records it.
            cameraPosition = googleMap.cameraPosition
        }

        // A long press is ignored while lockRiskMapProfile is set; otherwise it opens the risk
        // profile for the pressed point.
        map.setOnMapLongClickListener { latLng ->
            if (viewModel.lockRiskMapProfile) return@setOnMapLongClickListener
            showPoliticalMarker(latLng)
        }

        // A tap on bare map is checked against the first marker of the unclustered collection. If
        // the tap is within arePositionsNearEnough of it, the tap is handled as a click on that
        // marker.
        map.setOnMapClickListener { clickedLatLng ->
            val nonClusterableMarker = markerManager
                .getCollection(nonClusterableMarkersCollectionId)
                .markers.firstOrNull()

            nonClusterableMarker?.let {
                val nonClusterableMarkerPosition = nonClusterableMarker.position
                if (clickedLatLng.arePositionsNearEnough(nonClusterableMarkerPosition))
                    markerManager.onMarkerClick(nonClusterableMarker)
            }
        }
    }

    /**
     * Both the latitude and the longitude difference must be strictly below the margins for the
     * current zoom.
     */
    private fun LatLng.arePositionsNearEnough(otherPosition: LatLng): Boolean {
        val diffLat = abs(latitude - otherPosition.latitude)
        val diffLng = abs(longitude - otherPosition.longitude)

        val nearEnoughMarginBasedOnZoom = getNearEnoughMarginBasedOnZoom()

        return diffLat < nearEnoughMarginBasedOnZoom.latitude && diffLng < nearEnoughMarginBasedOnZoom.longitude
    }

    // The tap margin halves with every zoom level
    private fun getNearEnoughMarginBasedOnZoom(): LatLng {
        // Zoom is written by getMapInfo, which onMapReady calls before the click listener exists.
        val currentZoom = viewModel.zoom.value!!
        // For example, at zoom 2 the divisor is 2^0 = 1, giving margins of 8° latitude and 9°
        // longitude; at zoom 5 it is 8, giving 1° and 1.125°.
        val diffBySpan = 2.toDouble().pow(currentZoom.toFloat() - 2.0)

        val diffEnoughLat = 8 / diffBySpan
        val diffEnoughLng = 9 / diffBySpan

        return LatLng(diffEnoughLat, diffEnoughLng)
    }

    private fun setupMapFiltersFragment() {
        val transaction = childFragmentManager.beginTransaction()
        filterBarFragment = MapFiltersBarFragment(viewModel.getMapFiltersBarViewModel())
        transaction.replace(R.id.map_filters_view_layout, filterBarFragment)
        // commitAllowingStateLoss lets the replace go through even if the fragment's state has
        // already been saved.
        transaction.commitAllowingStateLoss()

        val view = binding.mapFiltersViewLayout

        // Once the filters bar has been measured, pass the map height to the view model
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself after the first layout where the filter bar has a
                // non-zero size, and records the map view's height once.
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    viewModel.heightOfMap = binding.riskMapView.height
                }
            }
        })
    }

    private fun subscribeToClosePanelOnZoom() {
        // Only true values pass, and skip(1) drops the first of them, so the first true emission
        // after subscribing never closes the panel.
        viewModel.forceClosePopup.observable.filter { it }.skip(1)
            .subscribe {
                if (viewModel.isShowingPopup.value!!) hidePopup()
            }
            .addTo(compositeDisposable)
    }

    /**
     * Clearing both click flags makes the next getMapInfo keep isShowingPopup false. The
     * highlighted pin also gets its normal icon back.
     */
    fun hidePopup() {
        riskProfileMarker?.remove()
        isClusterClicked = false
        isMarkerClicked = false
        viewModel.isShowingPopup.value = false
        restorePreviousMarkerColor()
    }

    private fun changePanelFlagsWithSlide(state: PanelState) {
        // If the panel is showing, it slides down first. The flags then record which kind of
        // content is about to fill it; other PanelState values leave them unchanged.
        if (binding.riskMapEventPanel.visibility == View.VISIBLE) {
            binding.riskMapEventPanel?.slideDown(300)
        }

        when (state) {
            PanelState.Political -> {
                isClusterClicked = false
                isMarkerClicked = true
            }
            PanelState.Section -> {
                isClusterClicked = true
                isMarkerClicked = false
            }
            else -> {}
        }
    }

    private fun selectFilter(filterParameter: String) {
        // Reloads only when not blocked and when fromString yields an event type; the block is
        // cleared either way, so it affects a single call.
        if (blockMapDataReload.not()) EventType.fromString(filterParameter)?.apply {
            setEventsMode(this)
        }

        blockMapDataReload = false
    }

    private fun showPoliticalMarker(latLng: LatLng) {
        // The camera animates to the point, the previous profile marker and panel content are
        // removed, and the flags are set before the new marker and profile are added.
        moveCamera(latLng)
        riskProfileMarker?.remove()
        clearContainer()
        changePanelFlagsWithSlide(PanelState.Political)

        riskProfileMarker = map.addMarker(
            MarkerOptions()
                .position(latLng)
        )

        riskProfileMarker?.setIcon(
            IconHelper.bitmapDescriptorFromVector(
                requireContext(),
                R.drawable.political_violence
            )
        )

        // Set before the profile fragment is added; this true triggers the slide-up handled in
        // subscribeShowEventsPanel.
        viewModel.isShowingPopup.value = true
        showRiskProfileInfo(latLng)
    }

    private fun setupBindings() {
        // Every subscription here goes into compositeDisposable, which onPause clears, so this
        // runs on each resume.
        subscribeLatLang()
        subscribeDisplayEvents()
        subscribeShowEventsPanel()
        subscribetoIsLoading()
        subscribeEvents()

        subscribeResearchAndAnalysisFilterChange()

        subscribeToShouldClearLayer()

        subscribeToClosePanelOnZoom()

        bindToUpdateMarkers()
    }

    private fun subscribeMapState() {
        viewModel.restoreMapStateFromDatabase().observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Restored state is kept only for the standalone map. With no saved rows,
                // firstOrNull gives null. The camera is positioned by setMapPosition in every
                // mode.
                if (!viewModel.isRiskMap && !viewModel.isRiskFragment)
                    viewModel.mapState = it.firstOrNull()
                setMapPosition()
            }
            .addTo(compositeDisposable)
    }

    private fun subscribeLatLang() {
        // The first emission after subscribing is skipped, so only later positions add plain
        // markers.
        viewModel.latLang.observable.skip(1)
            .subscribe {
                map.addMarker(MarkerOptions().position(it))
            }.addTo(compositeDisposable)
    }

    private fun subscribeDisplayEvents() {
        viewModel.displayedEvents.observable
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe {
                addItemsToClusterManager(it)
                if (it.isEmpty()) viewModel.isServiceLoading.value = false
            }
            .addTo(compositeDisposable)
    }

    private fun subscribeShowEventsPanel() {
        // Only values that differ from the panel's current visibility pass, so true while visible
        // or false while hidden does nothing. skip(1) then drops the first change.
        viewModel.isShowingPopup.observable.filter { it.xor(binding.riskMapEventPanel.booleanVisibility) }
            .skip(1)
            .subscribe {
                if (it) {
                    binding.riskMapEventPanel?.visibility = View.VISIBLE
                    // slideUp is posted so it runs after the visibility change has been processed
                    // by the view.
                    binding.riskMapEventPanel?.post {
                        binding.riskMapEventPanel?.slideUp()
                    }
                    binding.riskMapEventListContainer.visibility = View.VISIBLE
                } else if (!it) {
                    // The list container is hidden only when the slide-down animation ends, so its
                    // content stays visible while the panel moves.
                    val animation = binding.riskMapEventPanel?.slideDown(300)
                    animation?.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(p0: Animation?) {}
                        override fun onAnimationRepeat(p0: Animation?) {}
                        override fun onAnimationEnd(p0: Animation?) {
                            binding.riskMapEventListContainer.visibility = View.GONE
                        }
                    })
                }
            }
            .addTo(compositeDisposable)
    }

    private fun subscribeEvents() {
        viewModel.eventsType.observable
            .skip(1)
            .subscribe {
                // After the first value, each event-type change starts loading, switches the
                // events provider to the new type and resets the view model's document id set.
                viewModel.isServiceLoading.value = true
                viewModel.riskMapEventsProvider.changeSection(viewModel.eventsType.value!!)
                viewModel.resetDocumentIdSet()
            }.addTo(compositeDisposable)
    }

    private fun subscribeResearchAndAnalysisFilterChange() {
        // combineLatest emits once both selections have a value and again on every change. The
        // first combined value is skipped, and each later one removes all clustered items.
        Observables.combineLatest(
            viewModel.currentPublishedDateSelected.observable,
            viewModel.currentTopicAndConceptSelected.observable
        )
            .skip(1).subscribe {
                mClusterManager?.clearItems()
            }.addTo(compositeDisposable)
    }

    private fun subscribeToShouldClearLayer() {
        viewModel.shouldClearLayer.observable
            .skip(1)
            .filter { it }
            .subscribe {
                // Removes every ground overlay when the view model signals a layer clear; false
                // values and the first emission are ignored.
                clearLayers()
            }.addTo(compositeDisposable)
    }

    private fun initBottomSheet() {
        // The panel's minimum height is adjusted only when a country code is set.
        if (!viewModel.countryCode.isNullOrEmpty()) {
            calculateOffsets()
        }
    }

    private fun calculateOffsets() {
        val scale: Float? = context?.resources?.displayMetrics?.density
        // Twelve density-independent pixels are taken off the panel's current height; for example,
        // a 300-pixel panel at density 2.0 gets a minimum of 276 pixels.
        binding.riskMapEventPanel.minimumHeight = binding.riskMapEventPanel.height - (12 * scale!!).toInt()
    }

    private fun setEventsMode(eventType: EventType) {
        binding.mapProgressBar.visibility = View.VISIBLE
        viewModel.isServiceLoading.value = true

        // Unclustered markers, everything drawn directly on the map and all cluster items are
        // removed before loading, so pins of the previous type are not mixed with the new ones.
        markerManager.getCollection(nonClusterableMarkersCollectionId).clear()
        map.clear()
        mClusterManager?.clearItems()

        when (eventType) {
            EventType.Intelligence -> {
                // Both branches install the same renderer, so every event type is drawn by
                // markerRender.
                mClusterManager?.renderer = markerRender
            }
            else -> {
                mClusterManager?.renderer = markerRender
            }
        }
        // After the first value, this assignment fires subscribeEvents while bindings are active,
        // which switches the provider's section.
        viewModel.eventsType.value = eventType

        // The download reads location and zoom, so getMapInfo refreshes them first; the two empty
        // strings are passed as given.
        getMapInfo()
        viewModel.downloadDocumentsAndLayer(
            Pair(viewModel.location.value!!, viewModel.zoom.value!!),
            "",
            ""
        )
    }

    private fun onLayerReady(bitmap: Bitmap) {
        addGroundOverlay(bitmap)
    }

    private fun addGroundOverlay(bitmap: Bitmap) {
        // The bitmap is stretched over the region currently stored in location, which camera moves
        // keep up to date, and drawn at 40% transparency.
        val southWest = viewModel.location.value!!.latLngBounds.southwest
        val northEast = viewModel.location.value!!.latLngBounds.northeast
        val groundOverlayOptions = GroundOverlayOptions()
            .image(BitmapDescriptorFactory.fromBitmap(bitmap))
            .anchor(0f, 1f)
            .positionFromBounds(LatLngBounds(southWest, northEast))
            .transparency(0.4f)

        imageOverlay.add(map.addGroundOverlay(groundOverlayOptions))
        // Layer loading ends here, so the progress bar can hide once service loading has also
        // finished.
        viewModel.isLayerLoading.value = false
    }

    private fun subscribetoIsLoading() {
        // The progress bar hides only when both service and layer loading are false, and shows as
        // soon as either becomes true.
        viewModel.isServiceLoading.observable.subscribe {
            if (it == false && !viewModel.isLayerLoading.value!!) binding.mapProgressBar?.visibility = View.GONE
            else if (it == true) binding.mapProgressBar?.visibility = View.VISIBLE
        }.addTo(compositeDisposable)
        viewModel.isLayerLoading.observable.subscribe {
            if (it == false && !viewModel.isServiceLoading.value!!) binding.mapProgressBar?.visibility = View.GONE
            else if (it == true) binding.mapProgressBar?.visibility = View.VISIBLE
        }.addTo(compositeDisposable)
    }


    private fun clearLayers() {
        for (layer in imageOverlay) {
            layer.remove()
        }
        imageOverlay.clear()
    }

    private fun getMapInfo() {
        // Besides region and zoom, isShowingPopup is re-derived from the click flags, so every
        // camera move leaves it in step with them.
        viewModel.location.value = map.projection.visibleRegion
        viewModel.zoom.value = map.cameraPosition.zoom
        viewModel.isShowingPopup.value = isClusterClicked || isMarkerClicked
    }

    private fun setMapPosition() {
        // Without latBounds, the camera goes to the point and zoom pair from getBoundsAndZoom;
        // otherwise it fits latBounds with 50 pixels of padding.
        if (viewModel.latBounds == null) {
            viewModel.getBoundsAndZoom().apply {
                map.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        this.first,
                        this.second
                    )
                )
            }

        } else map.moveCamera(
            CameraUpdateFactory.newLatLngBounds(viewModel.latBounds, 50)
        )
    }

    /**
     * Opens the panel for the document drawn as an unclustered marker; singleDocument is set in
     * addItemsMarkers when that marker is created.
     */
    internal fun showDocumentForMarker() {
        showDocumentsForMarker(arrayListOf(viewModel.singleDocument!!))
    }

    private fun showDocumentsForMarker() {
        // Keeps documents that have at least one location among the clicked pin positions, matched
        // by exact LatLng equality.
        val documentsListToShow = viewModel.documentsList.filter {
            viewModel.prepareLocations(it).any { latLng ->
                viewModel.clickedClusterLatLng.contains(latLng)
            }
        }

        showDocumentsForMarker(documentsListToShow)
    }

    private fun showDocumentsForMarker(markerDocumentsList: List<Document>) {
        riskProfileMarker?.remove()
        clearContainer()

        setSectionLayoutParams()

        // The section is built with an empty filter list by the builder that matches the current
        // event type.
        val section = getProperFunctionSection().invoke(ArrayList())

        val documentListVMFactory = RiskMapEventsCellViewModelDataSourceFactory(
            markerDocumentsList, { section }
        )
        // Uses the activity's fragment manager, so context must be a BaseAppCompatActivity, and
        // replaces whatever the panel's list container held.
        val transaction =
            (context as BaseAppCompatActivity).supportFragmentManager.beginTransaction()
        // This local viewModel shadows the property; isStandAlone is read from the fragment's own
        // view model through this.viewModel.
        val viewModel =
            DocumentListViewModel(null, section, documentListVMFactory)
        transaction.replace(R.id.risk_map_event_list_container, DocumentCaruselListFragment(viewModel, false, this.viewModel.isStandAlone))
        transaction.commit()
    }

    private fun getProperFunctionSection(): (List<DynamicFilter>) -> Section {
        // Intelligence events is the default; Terrorist and ResearchAndAnalysis choose their own
        // section builders.
        var sectionFunction: (List<DynamicFilter>) -> Section =
            { f: List<DynamicFilter> -> Section.getIntelligenceEventsRiskMap(f) }
        if (viewModel.eventsType.value == EventType.Terrorist)
            sectionFunction =
                { f: List<DynamicFilter> -> Section.getTerroristTargetsRiskMap(f) }
        else if (viewModel.eventsType.value == EventType.ResearchAndAnalysis)
            sectionFunction =
                { f: List<DynamicFilter> -> Section.getResearchAndAnalysisRiskMap(f) }

        return sectionFunction
    }

    private fun setUpMarkerManager() {
        markerManager = MarkerManager(map)
        // One named collection holds the unclustered markers. A tap on any of them opens the
        // selected document's panel and returns true to consume the click.
        markerManager.newCollection(nonClusterableMarkersCollectionId)
            .apply {
                setOnMarkerClickListener { marker ->
                    onPinsClicked(marker.position, { showDocumentForMarker() }, listOf(marker.position))
                    getMapInfo()
                    true
                }
            }
    }

    private fun setUpClusterManager() {
        // The cluster manager shares markerManager. The map's marker clicks go to markerManager,
        // which dispatches them to the matching collection, and camera idle makes the cluster
        // manager re-cluster.
        mClusterManager = ClusterManager(context, map, markerManager)

        map.setOnCameraIdleListener(mClusterManager)
        map.setOnMarkerClickListener(markerManager)

        // The renderer needs the cluster manager, which is therefore asserted non-null here.
        markerRender = MarkerRender(requireContext(), map, mClusterManager!!)
        mClusterManager?.renderer = markerRender
        mClusterManager?.setOnClusterClickListener(this)
        mClusterManager?.setOnClusterItemClickListener(this)
    }

    private fun moveCamera(position: LatLng?) {
        map.animateCamera(
            CameraUpdateFactory.newLatLng(position)
        )
    }

    private fun setClusterFlag() {
        changePanelFlagsWithSlide(PanelState.Section)
        // The Section flags make isShowingPopup true, which opens the panel.
        viewModel.isShowingPopup.value = isClusterClicked
    }

    override fun onClusterClick(cluster: Cluster<MapClusterItem>?): Boolean {
        restorePreviousMarkerColor()

        selectedCluster = cluster
        // Swaps the tapped cluster's icon for its selected form; the previous selection was
        // restored just above.
        markerRender?.getMarker(cluster)?.setIcon( markerRender?.getMapClusterMarker(selectedCluster!!, true) )

        // Every item position in the cluster is passed on, so the panel lists documents at any of
        // them. Returning true consumes the click.
        onPinsClicked(cluster?.position, { showDocumentsForMarker() }, cluster?.items?.map { it.position })

        return true
    }

    override fun onClusterItemClick(clusterItem: MapClusterItem?): Boolean {
        restorePreviousMarkerColor()

        selectedMarker = clusterItem
        // Gives the tapped item the selected icon; a null item restores the previous pin's icon
        // and does nothing else.
        markerRender?.getMarker(clusterItem)?.setIcon( markerRender?.getSelectedMapMarker() )

        clusterItem?.let {
            onPinsClicked(clusterItem.position, { showDocumentsForMarker() }, listOf(clusterItem.position))
        }

        return true
    }

    override fun onClusterItemInfoWindowClick(clusterItem: MapClusterItem?) {}

    private fun restorePreviousMarkerColor() {
        if (selectedCluster != null) {
            markerRender?.getMarker(selectedCluster)?.setIcon( markerRender?.getMapClusterMarker(selectedCluster!!, false) )
            selectedCluster = null
        } else if (selectedMarker != null) {
            markerRender?.getMarker(selectedMarker)?.setIcon( markerRender?.getMapMarker() )
            selectedMarker = null
        }
    }

    /**
     * Does nothing when pinsList is null. Positions are stored first because
     * showDocumentsForMarker filters by clickedClusterLatLng; then the panel is filled and opened,
     * the camera animates and usage is sent.
     */
    private fun onPinsClicked(pinsCenterPosition: LatLng?, showDocumentsForPins: () -> Unit, pinsList: List<LatLng>?) {
        pinsList?.let {
            riskProfileMarker?.remove()
            viewModel.clickedClusterLatLng = it
            showDocumentsForPins()
            setClusterFlag()
            moveCamera(pinsCenterPosition)
            viewModel.sendUsage()
        }
    }

    private fun addItemsToClusterManager(documents: List<Document>) {
        addItemsMarkers(documents)
        // Re-runs clustering after adding, so the new items are grouped and drawn.
        mClusterManager!!.cluster()
    }

    private fun addItemsMarkers(documents: List<Document>) {
        // A document matching documentSelected by both id and source gets a top-most marker per
        // location in the unclustered collection and becomes singleDocument. Any other document
        // gets a cluster item per location and is appended to documentsList for the panel filter.
        viewModel.loadToSet(documents).forEach { document ->
            var isSingle = false
            if (document.id == viewModel.documentSelected?.id && document.source == viewModel.documentSelected?.source) {
                isSingle = true
            }
            val iterator = viewModel.prepareLocations(document).iterator()
            while (iterator.hasNext()) {
                val latLng = iterator.next()
                if (isSingle) {
                    val markerOptions = MarkerOptions()
                        .position(latLng)
                        .title(document.title)
                        .snippet(document.geography)
                        .icon(getSingleMapMarkerIcon())
                        .zIndex(Float.MAX_VALUE)
                    markerManager.getCollection(nonClusterableMarkersCollectionId)
                        .addMarker(markerOptions)
                    viewModel.singleDocument = document
                } else {
                    val item = MapClusterItem(
                        latLng.latitude,
                        latLng.longitude,
                        document.title,
                        document.geography ?: "",
                        isSingle
                    )
                    mClusterManager!!.addItem(item)
                }
            }
            if (isSingle.not()) {
                viewModel.documentsList.add(document)
            }
        }
        // Service loading ends after every batch, including an empty one.
        viewModel.isServiceLoading.value = false
    }

    private fun getSingleMapMarkerIcon(): BitmapDescriptor {
        return IconHelper.bitmapDescriptorFromVector(
            requireContext(),
            R.drawable.cluster_md_selected
        )!!
    }

    /**
     * The title is the risk map string, and a back button is shown.
     */
    override fun getConfiguration(): FragmentConfiguration {
            val result =
                FragmentConfiguration(false, false, getStringRes(R.string.risk_map))
            result.shouldShowBackButton = true
            return result
        }

    override fun onConfigurationChanged() {
        super<IFragmentConfiguration>.onConfigurationChanged()
    }

    private fun showRiskProfileInfo(latLng: LatLng) {
        setPoliticalLayoutParams()
        // The profile fragment is added on top of the list container rather than replacing it,
        // using the view model's URL for the pressed point.
        val transaction = (context as BaseAppCompatActivity).supportFragmentManager?.beginTransaction()
        val fragment = RiskProfileTabsFragment(this)
        fragment.riskProfileViewModel = RiskProfileViewModel(viewModel.getUrl(latLng), latLng)
        transaction?.add(R.id.risk_map_event_list_container, fragment)
        transaction?.commit()
    }

    private fun clearContainer() {
        // Empties the panel container's views directly before new content is shown.
        view?.findViewById<FrameLayout>(R.id.risk_map_event_list_container)?.removeAllViews()
    }

    private fun setPoliticalLayoutParams() {
        // The profile panel has a fixed height inside the risk fragment and wraps its content
        // otherwise. It is given a rounded background, elevation, 35-pixel side margins and a
        // hidden slide-down area.
        val layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                if (viewModel.isRiskFragment) requireContext().resources.getDimension(
                    R.dimen.risk_map_events_panel_height_for_pvc
                ).toInt()
                else RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        binding.riskMapEventPanel?.elevation = 20F
        layoutParams.setMargins(35, 0, 35, 0)
        binding.riskMapEventPanel.layoutParams = layoutParams
        binding.riskMapEventPanel.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.political_violence_round)
        binding.riskMapEventPanel?.clipToOutline = true
        binding.riskMapEventListContainer.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        binding.riskMapSlideDownArea.visibility = View.GONE
    }

    private fun setSectionLayoutParams() {
        // The document panel is taller inside the risk fragment and short otherwise. Its list is
        // aligned to the bottom, and the slide-down area is shown so a swipe can close it.
        val layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                if (viewModel.isRiskFragment) requireContext().resources.getDimension(
                    R.dimen.risk_map_events_panel_height
                ).toInt()
                else requireContext().resources.getDimension(R.dimen.risk_map_events_panel_height_short).toInt()
            )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        binding.riskMapEventPanel.layoutParams = layoutParams
        binding.riskMapEventPanel.setBackgroundColor(Color.parseColor("#00ff00ff"))
        binding.riskMapEventPanel.clipToOutline = true
        val listParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        listParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        binding.riskMapEventListContainer.layoutParams = listParams
        binding.riskMapSlideDownArea.visibility = View.VISIBLE
    }

    private fun bindToUpdateMarkers() {
        // Each updateMarkers emission reloads events for the currently selected service, unless
        // blockMapDataReload drops that one reload.
        viewModel.updateMarkers.observable.subscribe { selectFilter(viewModel.getCurrentServiceSelected()) }
            .addTo(compositeDisposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding may already be null here, so the map view is reached through null-checked
        // calls.
        _binding?.riskMapView?.onDestroy()
        _binding = null
    }

    companion object {
        /**
         * The same id names the collection when it is created and on every lookup.
         */
        const val nonClusterableMarkersCollectionId = "nonClusterableMarkersCollection"
    }
}
