/*
 * Shows the user's risk rating scores in a list with swipe-to-refresh, driven by an injected view
 * model. Injection runs in onAttach, the view binding is inflated in onCreateView, and
 * onViewCreated wires the list and subscribes to the view model's streams. Those streams are the
 * scores, the loading flag and the error type; each subscription goes into compositeDisposable.
 * Pulling to refresh clears the list and error screen and asks the view model to reload; fresh
 * data comes back through the same subscriptions. The binding is dropped in onDestroyView.
 */
package com.tormerio.connect.connect.fragments.risk_tool

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.FragmentRiskRatingsBinding
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.fragments.ConnectUsageFragment
import com.tormerio.connect.connect.fragments.FragmentConfiguration
import com.tormerio.connect.connect.fragments.IFragmentConfiguration
import com.tormerio.connect.connect.fragments.risk_tool.adapters.RiskRatingsAdapter
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskRatingsViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class RiskRatingsFragment(override var connectPath: String) : ConnectUsageFragment(), IFragmentConfiguration {

    private var _binding: FragmentRiskRatingsBinding? = null
    /**
     * Throws when read while _binding is null, that is before onCreateView or after onDestroyView,
     * so use it only while the view exists.
     */
    private val binding get() = _binding!!

    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RiskRatingsAdapter

    /**
     * The annotation targets the setter, which the inject call in onAttach fills; the property is
     * nullable, so reads use !! or ?.
     */
    @set:Inject
    var viewModel: RiskRatingsViewModel? = null

    override fun onConfigurationChanged() {
        super<IFragmentConfiguration>.onConfigurationChanged()
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach makes viewModel available to every later lifecycle
        // callback.
        DaggerContainer.connectComponent.inject(this)
        super.onAttach(context)
    }

    override fun getConfiguration(): FragmentConfiguration {
            // A new configuration is built on each call, titled with the localized risk ratings
            // string and with the back button turned on.
            val configuration = FragmentConfiguration(false, false, getStringRes(R.string.risk_ratings))
            configuration.shouldShowBackButton = true
            return configuration
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewManager = LinearLayoutManager(context)
        // The adapter starts with no elements; rows appear once riskRatingsScores emits.
        viewAdapter = RiskRatingsAdapter(null)

        binding.riskRatingsRecyclerView.apply {
            layoutManager = viewManager
            adapter = viewAdapter
            isNestedScrollingEnabled = false
            setEmptyView(binding.emptyView)
        }

        // setupBindings reads viewAdapter, a lateinit property, so it must run after the
        // assignments above.
        setupBindings()
        setupSwipeToRefresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentRiskRatingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setupBindings()
        // The cast throws ClassCastException if the view model does not implement
        // AppScreenUsageSending; nothing is sent while viewModel is null.
        viewModel?.let { (it as AppScreenUsageSending).sendAppScreenUsage() }
    }

    override fun onRetry() {
        super.onRetry()
        // Only starts a reload; the results reach the screen through the subscriptions made in
        // setupBindings.
        viewModel!!.loadData()
    }

    private fun setupBindings() {
        // Each emission replaces the adapter's whole element list, turns swipe-to-refresh back on
        // and redraws every row.
        viewModel!!.riskRatingsScores.observable.subscribe {
            viewAdapter.elements = it
            binding.riskRatingsSwipeRefresh.isEnabled = true
            viewAdapter.notifyDataSetChanged()
        }.addTo(compositeDisposable)

        // Moved to the main thread because the handler changes views.
        viewModel!!.isLoading.observable.observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it) {
                binding.riskRatingsActivityIndicator.visibility = View.VISIBLE
                binding.riskRatingsSwipeRefresh?.isRefreshing = false
            } else {
                binding.riskRatingsActivityIndicator.visibility = View.GONE
                binding.riskRatingsSwipeRefresh?.isRefreshing = false
            }
        }.addTo(compositeDisposable)

        viewModel!!.errorType.observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Whether the user may pull to refresh depends on the error type, as decided by the
            // view model; the error screen is then shown in the view model's errorViewId
            // container.
            binding.riskRatingsSwipeRefresh.isEnabled = viewModel!!.isDataEnabledToRefreshForError(it)
            showErrorScreen(viewModel!!.errorViewId, it)
        }.addTo(compositeDisposable)
    }

    private fun setupSwipeToRefresh() {
        binding.riskRatingsSwipeRefresh.setColorSchemeResources(R.color.loadingIndicatorColor)
        binding.riskRatingsSwipeRefresh.setProgressBackgroundColorSchemeResource(R.color.loadingIndicatorBackground)
        binding.riskRatingsSwipeRefresh.setOnRefreshListener {
            removeErrorScreen()
            // Clearing the rows before loading means old scores are not shown while the reload
            // runs.
            viewAdapter.elements = null
            viewAdapter.notifyDataSetChanged()
            viewModel!!.loadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here to drop its view
        // references.
        _binding = null
    }
}
