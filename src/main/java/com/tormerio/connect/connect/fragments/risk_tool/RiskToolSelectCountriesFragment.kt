/*
 * Shows the risk tool's country picker as a list of group-name headers, each followed by that
 * group's countries, with a search box that narrows the list. The view model is loaded in
 * onViewCreated, and its streams are subscribed in onResume. Each riskCountries emission is stored
 * in allRiskGroups, sorted by id with group 0 moved last, and flattened into the adapter. Queries
 * rebuild the list from allRiskGroups, and areRiskGroupsFiltered keeps a later emission from
 * overwriting active search results. A tapped country is reported, may be saved to recents, and
 * opens RiskCountryFragment.
 */
package com.tormerio.connect.connect.fragments.risk_tool

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.constants.MapConstants
import com.tormerio.connect.connect.databinding.FragmentRiskSelectCountriesBinding
import com.tormerio.connect.connect.extensions.navigator
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.extensions.setupOnTouchListeners
import com.tormerio.connect.connect.fragments.FragmentBase
import com.tormerio.connect.connect.fragments.FragmentConfiguration
import com.tormerio.connect.connect.fragments.IFragmentConfiguration
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskCountryViewModel
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskToolSelectCountriesViewModel
import com.tormerio.connect.connect.models.menu.MenuElement
import com.tormerio.connect.connect.models.risk_tool.RiskCountriesGroup
import com.tormerio.connect.connect.models.risk_tool.RiskCountry
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import io.reactivex.rxkotlin.addTo

class RiskToolSelectCountriesFragment : FragmentBase(), IFragmentConfiguration, SearchView.OnQueryTextListener {
    private var _binding: FragmentRiskSelectCountriesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    /**
     * Must be assigned before any country is tapped, because onClickHandler passes it into
     * RiskCountryViewModel and an unset lateinit throws.
     */
    lateinit var menuElement: MenuElement
    /**
     * True while a non-empty query is shown, so new riskCountries emissions update allRiskGroups
     * without replacing the filtered adapter list.
     */
    private var areRiskGroupsFiltered = false

    private val viewModel = RiskToolSelectCountriesViewModel()
    private val viewAdapter = RiskSelectCountriesAdapter()
    /**
     * Holds the groups exactly as last emitted, unsorted; onQueryTextChange rebuilds every list
     * from it.
     */
    private var allRiskGroups: List<RiskCountriesGroup> = listOf()

    override fun onConfigurationChanged() {
        super<IFragmentConfiguration>.onConfigurationChanged()
    }

    override fun getConfiguration(): FragmentConfiguration {
        val config = FragmentConfiguration(
            showLogo = false,
            showBottomBar = false,
            toolbarTitle = getStringRes(R.string.select_country)
        )
        config.shouldShowBackButton = true
        return config
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRiskSelectCountriesBinding.inflate(inflater, container, false)
        return binding.root.also {
            it.setupOnTouchListeners()

            binding.riskSelectCountriesSearch.setOnQueryTextListener(this)

            binding.riskSelectCountriesRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = viewAdapter
                isNestedScrollingEnabled = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadData()
        viewModel.toolOpened()
    }

    override fun onResume() {
        super.onResume()
        // Subscriptions are created on every resume and added to compositeDisposable.
        setupBindings()
        if (!isHidden && isVisible) {
            viewModel.sendAppScreenUsage()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Refreshes the recent countries when the fragment is shown again after being hidden.
            viewModel.setCurrentRecentCountries()
            viewModel.sendAppScreenUsage()
        }
    }

    private fun setupBindings() {
        viewModel.isLoading.observable.subscribe {
            if (it) { // It should hide the error view when loading is triggered (progressbar thing)
                binding.riskSelectCountriesErrorView.visibility = View.GONE
            }

            binding.riskWaitingIndicator.visibility = if (it) View.VISIBLE else View.GONE
        }.addTo(compositeDisposable)

        viewModel.errorType.observable.subscribe {
            binding.riskSelectCountriesErrorView.visibility = View.VISIBLE
            showErrorScreen(R.id.risk_select_countries_error_view, it)
        }.addTo(compositeDisposable)

        // A tap both reports usage for the country and navigates to it.
        viewAdapter.selectedItem.subscribe {
            viewModel.sendCountryUsage(it)
            onClickHandler(it)
        }.addTo(compositeDisposable)

        viewModel.riskCountries.observable.subscribe {
            binding.riskSelectCountriesLoadedLayout.visibility = View.VISIBLE
            binding.riskSelectCountriesLoadingLayout.visibility = View.GONE
            allRiskGroups = it

            val sortedRiskCountries = it.toMutableList()
            // For example, groups with ids [2, 0, 1] sort to [0, 1, 2], and the step below turns
            // them into [1, 2, 0].
            if (sortedRiskCountries.size > 1) sortedRiskCountries.sortBy { riskCountriesGroup -> riskCountriesGroup.id }

            // The group with id 0 is moved to the end of the list
            sortedRiskCountries.first { currentGroup -> currentGroup.id == 0 }.let {
                sortedRiskCountries.remove(it)
                sortedRiskCountries.add(it)

                // Mixes String headers and RiskCountry rows; the adapter gets, for example,
                // ["name1", countries of group 1…, "name0", countries of group 0…].
                val listWithGroupNames: MutableList<Any> = mutableListOf()

                sortedRiskCountries.forEach { riskCountryGroups ->
                    listWithGroupNames.add(riskCountryGroups.name)
                    riskCountryGroups.countries.forEach { country ->
                        country.group = riskCountryGroups.name
                        // The group name is written onto the shared country before copy(), so both
                        // the stored object and the adapter row carry it.
                        listWithGroupNames.add(country.copy())
                    }
                }

                // While a query is active, the stored groups change but the visible search results
                // stay until the query is cleared.
                if (!areRiskGroupsFiltered) viewAdapter.replaceList(listWithGroupNames)
            }
        }.addTo(compositeDisposable)

    }

    override fun onRetry() {
        super.onRetry()
        viewModel.loadData()
    }

    private fun onClickHandler(item: RiskCountry) {
        // Countries whose names appear in MapConstants.notSavableRecentCountriesName still open
        // but are not added to recents.
        if(item.name !in MapConstants.notSavableRecentCountriesName){
            viewModel.saveSelectedToRecent(item)
        }
        val countryFragment = RiskCountryFragment()
        countryFragment.viewModel = RiskCountryViewModel(item, menuElement)
        navigator().navigateTo(countryFragment)
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        val filteredRiskGroups: MutableList<Any> = mutableListOf()

        // An empty query rebuilds the full grouped list in the same order as the subscriber, but
        // adds the original country objects instead of copies. If no group has id 0, nothing is
        // added and the no-results view appears.
        if (newText?.isEmpty() == true) {
            areRiskGroupsFiltered = false
            val sortedRiskCountries = allRiskGroups.toMutableList()

            if (sortedRiskCountries.size > 1) sortedRiskCountries.sortBy { riskCountriesGroup -> riskCountriesGroup.id }
            sortedRiskCountries.firstOrNull { currentGroup -> currentGroup.id == 0 }?.let {

                sortedRiskCountries.remove(it)
                sortedRiskCountries.add(it)
                sortedRiskCountries.forEach { riskCountryGroups ->
                    riskCountryGroups.countries.forEach { country ->
                        country.group = riskCountryGroups.name
                    }
                    filteredRiskGroups.add(riskCountryGroups.name)
                    filteredRiskGroups.addAll(riskCountryGroups.countries)
                }
            }
        } else {
            areRiskGroupsFiltered = true
            // Search looks only inside the group with id 0. For example, "ger" matches "Germany"
            // case-insensitively, and the result is that group's name followed by the matching
            // countries.
            val udsCountries = allRiskGroups.firstOrNull { element -> element.id == 0 }
            val countries = udsCountries?.countries.orEmpty().filter { c ->
                c.name.lowercase().contains(newText!!.lowercase())
            }

            // When no country matches, the header is left out too, so the empty list triggers the
            // no-results view.
            if (udsCountries != null && countries.isNotEmpty()) {
                filteredRiskGroups.add(udsCountries.name)
                filteredRiskGroups.addAll(countries)
            }
        }
        viewAdapter.replaceList(filteredRiskGroups)
        showNoResultsIfNeeded(filteredRiskGroups)
        // Reports the change as handled for any non-null text.
        return newText != null
    }

    private fun showNoResultsIfNeeded(filteredRiskGroups: MutableList<Any>) {
        val isResultsEmpty = filteredRiskGroups.isEmpty()
        binding.selectCountriesNoResult.root.visibility = if (isResultsEmpty) View.VISIBLE else View.GONE
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false
    }
}
