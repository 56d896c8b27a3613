/*
 * Shows a full-screen risk map. It copies the location, event type and selected document from the
 * intent into a new RiskMapViewModel, then inflates one of two layouts. A ResearchAndAnalysis
 * event gets the RTSA layout and any other event gets the risk layout. The chosen layout's map
 * fragment receives the same view model. The intent must be read before inflation because the
 * event type picks the layout. Only one binding is non-null at a time, and setupActionBar relies
 * on this.
 */
package com.tormerio.connect.connect.activities.map

import android.os.Bundle
import android.view.MenuItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.BaseAppCompatActivity
import com.tormerio.connect.connect.databinding.ActivityRiskMapBinding
import com.tormerio.connect.connect.databinding.ActivityRtsaMapBinding
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.fragments.FragmentConfiguration
import com.tormerio.connect.connect.fragments.IFragmentConfiguration
import com.tormerio.connect.connect.fragments.risk_tool.RTSAMapFragment
import com.tormerio.connect.connect.fragments.risk_tool.RiskMapFragment
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskMapViewModel
import com.tormerio.connect.connect.map.EventType
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.map.MapLocation

class RiskMapActivity : BaseAppCompatActivity(), IFragmentConfiguration {

    /**
     * The first four constants are intent extra keys. riskMapLabel is the title text shown in the
     * map toolbar.
     */
    companion object {
        const val initialLocationString = "InitialLocationString"
        const val documentSelected = "MapDocumentSelected"
        const val riskMapLabel = "Risk Map"
        const val eventType = "MapEventType"
        const val mapLocation = "MapLocation"
    }

    lateinit var viewModel: RiskMapViewModel
    lateinit var map: GoogleMap
    private var bindingRisk: ActivityRiskMapBinding? = null
    private var bindingRtsa: ActivityRtsaMapBinding? = null

    override fun onConfigurationChanged() {
        // The explicit qualifier selects IFragmentConfiguration's implementation of this method.
        super<IFragmentConfiguration>.onConfigurationChanged()
    }

    override fun getConfiguration() = FragmentConfiguration(
        showBottomBar = false, showLogo = false,
        toolbarTitle = getStringRes(R.string.risk_map)
    ).apply {
        shouldShowBackButton = true
    }

    private fun setupActionBar() {


        // The elvis operator picks the toolbar of whichever layout onCreate inflated.
        setSupportActionBar(bindingRisk?.mapToolbar ?: bindingRtsa?.mapToolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        bindingRisk?.mapTitle?.text = riskMapLabel
        bindingRtsa?.mapTitle?.text = riskMapLabel
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home/up arrow closes this activity instead of navigating to a parent screen.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Null in place of the saved state: the panel fragments are built from live objects (the map
     * fragment, view models), so the fragment manager restores none; the map reopens from the
     * intent and the map state kept in Room.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

        val initialLocation = intent.getStringExtra(initialLocationString)

        // Created before the layout so that setInitialValues can fill it and its event type can
        // choose the layout.
        viewModel = RiskMapViewModel(initialLocation, null, this.application, true)

        // A missing extra makes one of the non-null casts throw. The exception is handed to the
        // view model, and onCreate carries on with whatever values were set before the failure.
        try {
            setInitialValues()
        } catch (exception: Exception) {
            viewModel.onException(exception)
        }

        // Compares the raw value of the current event type with that of ResearchAndAnalysis.
        if (viewModel.eventsType.value.value == EventType.ResearchAndAnalysis.value) {
            bindingRtsa = ActivityRtsaMapBinding.inflate(layoutInflater)
            bindingRisk = null
            setContentView(bindingRtsa?.root)

            // Looked up only after setContentView, because the fragment comes from the inflated
            // layout. The cast throws if the layout holds a different fragment type.
            val fragmentMap = supportFragmentManager.findFragmentById(R.id.rtsa_map_fragment) as RTSAMapFragment
            fragmentMap.viewModel = viewModel
            viewModel.isRtsa = true
        } else {
            bindingRisk = ActivityRiskMapBinding.inflate(layoutInflater)
            bindingRtsa = null
            setContentView(bindingRisk?.root)

            val fragmentMap = supportFragmentManager.findFragmentById(R.id.risk_map_fragment) as RiskMapFragment
            fragmentMap.viewModel = viewModel
            viewModel.isRtsa = false
        }
        setupActionBar()
    }

    private fun setInitialValues() {
        // The extras are read in this order and assigned in the same order. If the event extra is
        // missing, defaultBounds is already set but the event type is not.
        val location = intent.getSerializableExtra(mapLocation) as MapLocation
        val event = intent.getSerializableExtra(eventType) as EventType
        val document = intent.getSerializableExtra(documentSelected) as Document

        viewModel.defaultBounds = LatLng(location.lat, location.lng)
        viewModel.eventsType.value = event
        // Runs only after eventsType holds the event from the intent.
        viewModel.defaultZoom = viewModel.getZoomForEvent()
        viewModel.documentSelected = document
        viewModel.isRiskMap = true
    }


}
