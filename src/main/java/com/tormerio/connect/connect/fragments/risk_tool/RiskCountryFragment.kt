/*
 * Builds a tabbed country screen. Each tab in the view model's menuElement becomes a child
 * fragment, chosen by matching the tab id against string resource values. The pages are placed in
 * a ViewPager linked to a TabLayout. Ratings and map tabs get their own view models built from the
 * country model. Intelligence-event and terrorist-target tabs get a Section filtered by a
 * GeographyFilter on the model's id. Usage is reported for the current page on resume and whenever
 * a page is selected, and the title comes from the view model's title.
 */
package com.tormerio.connect.connect.fragments.risk_tool

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.RiskCountryDetailsBinding
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.fragments.FragmentBase
import com.tormerio.connect.connect.fragments.FragmentConfiguration
import com.tormerio.connect.connect.fragments.IFragmentConfiguration
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskCountryViewModel
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskMapViewModel
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskRatingsViewModel
import com.tormerio.connect.connect.models.document.DynamicFilter
import com.tormerio.connect.connect.models.document.FilterValue
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage

class RiskCountryFragment : FragmentBase(), IFragmentConfiguration {
    /**
     * Must be set before onCreateView. When it is null no tabs are built and the title is empty.
     * The tab factories below assert it non-null, but they are only reached through its own tab
     * list.
     */
    var viewModel: RiskCountryViewModel? = null
    private var binding: RiskCountryDetailsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            RiskCountryDetailsBinding.inflate(inflater, container, false).also {
                // The adapter is filled and attached before setupWithViewPager, so the tab layout
                // finds the pages already in place.
                setupViewPager(it.viewpagerDatabrowser)
                it.tabLayout.setupWithViewPager(it.viewpagerDatabrowser)
            }
        // Screen usage is sent each time the view is created rather than on resume; onResume
        // reports the current page instead.
        viewModel?.let { it.sendAppScreenUsage() }
        return binding?.root
    }

    override fun getConfiguration() =
        FragmentConfiguration(false, false, viewModel?.title ?: SpannableString("")).apply {
            singleLine = true
            shouldShowBackButton = true
        }

    override fun onResume() {
        super.onResume()
        // Reports usage for whichever page the pager currently shows, so coming back to the screen
        // counts the visible tab again.
        binding?.let { binding -> viewModel?.sendUsage(binding.viewpagerDatabrowser.currentItem) }
    }

    private fun setupViewPager(viewPager: ViewPager?) {
        val adapter = Adapter(childFragmentManager)
        // A tab whose id matches none of the known ids yields null and is skipped, so the pager
        // can hold fewer pages than the menu lists.
        viewModel?.menuElement?.tabs?.forEach { tab ->
            val frameLayout = getFragment(tab.id, tab.connectPath)
            frameLayout?.let { adapter.addFragment(it, tab.title) }
        }
        viewPager?.adapter = adapter
        // Keeps up to three pages on each side of the current one alive. With four tabs, swiping
        // therefore never destroys and rebuilds a page.
        viewPager?.offscreenPageLimit = 3
        viewPager?.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                // Only page selection is reported; the scroll callbacks are deliberately left
                // empty.
                override fun onPageSelected(position: Int) {
                    viewModel?.sendUsage(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            },
        )
    }

    private fun getFragment(
        riskTabId: String,
        connectPath: String,
    ): Fragment? =
        when (riskTabId) {
            // Ids are compared at run time with string resource values, and the first matching
            // branch wins; an unmatched id returns null.
            getStringRes(R.string.risk_ratings_id) -> createRiskRatingsFragment(connectPath)
            getStringRes(R.string.intelligence_events_id) -> createIntelligenceEventsFragment(connectPath)
            getStringRes(R.string.terrorist_targets_id) -> createTerroristTargetFragment(connectPath)
            getStringRes(R.string.map_id) -> createRiskMapFragment(connectPath)
            else -> null
        }

    private fun createRiskRatingsFragment(connectPath: String): RiskRatingsFragment {
        val riskRatingsList = RiskRatingsFragment(connectPath)
        riskRatingsList.viewModel =
            RiskRatingsViewModel(
                model = viewModel!!.model,
            )
        return riskRatingsList
    }

    private fun createRiskMapFragment(connectPath: String): RiskMapFragment {
        val riskMapList = RiskMapFragment(connectPath)
        // The view model is built from the country model's code; the other arguments are passed
        // exactly as written.
        riskMapList.viewModel =
            RiskMapViewModel(
                null,
                viewModel!!.model.code,
                requireActivity().application,
                false,
            )
        // The flag is set after construction. RiskMapFragment reads isRiskFragment to skip saving
        // map state on pause and to choose the taller panel heights.
        riskMapList.viewModel.isRiskFragment = true
        return riskMapList
    }

    private fun createIntelligenceEventsFragment(connectPath: String): Fragment {
        // The country model's id, as text, is the single value of a GeographyFilter, and the
        // events section is built from that filter list.
        val ids =
            listOf(
                FilterValue(
                    id = "Id",
                    value = viewModel!!.model.id.toString(),
                ),
            )

        val filters =
            listOf(
                DynamicFilter(
                    filterName = "GeographyFilter",
                    filterValues = ids,
                ),
            )
        val section = Section.getIntelligenceEventsRiskRatings(filters, connectPath)
        return RiskToolIntelligenceEventsFragment(section)
    }

    private fun createTerroristTargetFragment(connectPath: String): Fragment {
        // Uses the same single-value GeographyFilter as the events tab, but builds the
        // terrorist-targets section from it.
        val ids =
            listOf(
                FilterValue(
                    id = "Id",
                    value = viewModel!!.model.id.toString(),
                ),
            )

        val filters =
            listOf(
                DynamicFilter(
                    filterName = "GeographyFilter",
                    filterValues = ids,
                ),
            )
        val section = Section.getTerroristTargetsSection(filters, connectPath)
        return RiskToolTerroristTargetsFragment(section)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }
}
