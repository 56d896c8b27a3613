package com.tormerio.connect.connect.fragments.risk_tool

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tormerio.connect.connect.databinding.RiskProfileTabsBinding
import com.tormerio.connect.connect.fragments.FragmentBase
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskProfileViewModel
import com.tormerio.connect.connect.helpers.OnSwipeTouchListener
import com.tormerio.connect.connect.map.LayerType

/**
 * Risk profile panel of a long-pressed map point: one tab per combined layer (All Security,
 * Political Violence), each showing that layer's score with the scores it is made of. Swiping
 * down on the top area closes the panel through the map fragment.
 */
class RiskProfileTabsFragment(private val riskMapFragment: RiskMapFragment) : FragmentBase() {

    /**
     * Must be assigned before onCreateView; every tab shows this one profile.
     */
    lateinit var riskProfileViewModel: RiskProfileViewModel

    private var _binding: RiskProfileTabsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = RiskProfileTabsBinding.inflate(inflater, container, false)
        setupViewPager()
        binding.tabsMain.setupWithViewPager(binding.viewpagerMain)
        binding.riskMapSlideDownArea.setOnTouchListener(object : OnSwipeTouchListener() {
            override fun onSwipeBottom() {
                riskMapFragment.hidePopup()
            }
        })
        return binding.root
    }

    private fun setupViewPager() {
        val adapter = Adapter(childFragmentManager)
        layerGroups.forEach { (combinedLayer, layers) ->
            val fragment = RiskProfileFragment(layers.map { it.getLayerName() })
            fragment.viewModel = riskProfileViewModel
            adapter.addFragment(fragment, combinedLayer.getLayerName())
        }
        binding.viewpagerMain.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Each combined layer with the layers whose scores its tab shows.
         */
        private val layerGroups = listOf(
            LayerType.AllSecurity to listOf(
                LayerType.AllSecurity,
                LayerType.CivilUnrest,
                LayerType.Crime,
                LayerType.Terrorism,
                LayerType.War,
            ),
            LayerType.PoliticalViolence to listOf(
                LayerType.PoliticalViolence,
                LayerType.CivilUnrest,
                LayerType.Terrorism,
                LayerType.War,
            ),
        )
    }
}
