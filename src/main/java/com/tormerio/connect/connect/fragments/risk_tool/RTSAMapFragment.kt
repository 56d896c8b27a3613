/*
 * Shows a map of locations from RiskMapViewModel in an embedded MapView. The fragment passes its
 * lifecycle calls to that view and requests the map asynchronously. When the map is ready, it
 * takes the marker list from prepareRTSALocations and frames the camera on the view model's
 * RTSALocations. It then writes the visible region and zoom back into the view model and passes
 * the markers to addMarkers. Positions sent later through the view model's latLang stream are
 * drawn by a subscription made on every resume.
 */
package com.tormerio.connect.connect.fragments.risk_tool

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.FragmentRtsaMapBinding
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.fragments.ConnectUsageFragment
import com.tormerio.connect.connect.fragments.FragmentConfiguration
import com.tormerio.connect.connect.fragments.IFragmentConfiguration
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskMapViewModel
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import io.reactivex.rxkotlin.addTo

class RTSAMapFragment :
    ConnectUsageFragment(),
    IFragmentConfiguration,
    OnMapReadyCallback {

    /**
     * Assigned only in onMapReady, once the map view delivers its map.
     */
    lateinit var map: GoogleMap
    override var connectPath: String = "Map"
    /**
     * Not created here: whoever creates the fragment must assign it before onResume, which
     * dereferences it.
     */
    lateinit var viewModel: RiskMapViewModel
    private var _binding: FragmentRtsaMapBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding get() = _binding!!

    override fun getConfiguration() =
        FragmentConfiguration(false, false, getStringRes(R.string.risk_map)).apply {
            shouldShowBackButton = true
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // MapView needs its lifecycle calls forwarded by the host, and onCreate must reach it
        // before getMapAsync, whose callback is onMapReady below.
        binding.rtsaMapView.onCreate(savedInstanceState)
        binding.rtsaMapView.getMapAsync(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentRtsaMapBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onResume() {
        super.onResume()
        binding.rtsaMapView.onResume()
        setupBindings()
        // Usage is reported only while the fragment is actually shown, so a resume while hidden is
        // not counted as a screen view.
        if (isVisible && !isHidden) {
            viewModel.sendAppScreenUsage()
        }
    }

    override fun onPause() {
        binding.rtsaMapView.onPause()
        super.onPause()
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // A null map or a view already destroyed (binding cleared in onDestroyView) ends the
        // callback early, because everything below uses both.
        googleMap ?: return
        _binding ?: return
        map = googleMap

        val markerList = viewModel.prepareRTSALocations()
        binding.rtsaMapView.onResume()

        // centerMap runs before getMapInfo, so the region and zoom written to the view model are
        // those of the framed camera.
        centerMap()
        getMapInfo()
        viewModel.addMarkers(markerList)
    }

    private fun setupBindings() {
        viewModel.latLang
            .observable
            .subscribe {
                map.addMarker(MarkerOptions().position(it))
                map.setOnMarkerClickListener { true }
            }.addTo(compositeDisposable)
    }

    private fun getMapInfo() {
        viewModel.location.value = map.projection.visibleRegion
        viewModel.zoom.value = map.cameraPosition.zoom
    }

    @Suppress("MagicNumber")
    private fun centerMap() {
        // With two or more locations the camera fits all of them. With one or none it uses
        // latBounds with CENTER_PADDING, or defaultBounds and defaultZoom when latBounds is null.
        if (viewModel.RTSALocations.size > 1) {
            val builder = LatLngBounds.Builder()
            for (location in viewModel.RTSALocations) {
                builder.include(location)
            }
            val bounds = builder.build()

            val width = resources.displayMetrics.widthPixels
            val height = resources.displayMetrics.heightPixels
            // Padding is 35% of the screen width on every side; for example, a 1080-pixel-wide
            // display gives (1080 * 0.35).toInt() = 378 pixels.
            val padding = (width * 0.35).toInt()

            // This overload takes explicit width and height, here the full display size, rather
            // than the map view's own laid-out size.
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
            map.moveCamera(cameraUpdate)
        } else {
            if (viewModel.latBounds == null) {
                val update = CameraUpdateFactory.newLatLngZoom(viewModel.defaultBounds, viewModel.defaultZoom)
                map.moveCamera(update)
            } else {
                val update = CameraUpdateFactory.newLatLngBounds(viewModel.latBounds, CENTER_PADDING)
                map.moveCamera(update)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The MapView is destroyed before the binding is dropped, since it can only be reached
        // through the binding.
        binding.rtsaMapView.onDestroy()
        _binding = null
    }
}
