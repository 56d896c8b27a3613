/*
 * Shows the user's alert subscriptions for one frequency in a pull-to-refresh list, with separate
 * empty, loading and error states. onCreateView inflates the layout, attaches an empty adapter to
 * the list, then subscribes to the view model's list, error and loading streams. The subscriptions
 * are added to the base class's compositeDisposable. Pull-to-refresh and onRetry both call
 * loadData, and the results come back only through those subscriptions.
 */
package com.tormerio.connect.connect.fragments.email_subscriptions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.ScrollableFragment
import com.tormerio.connect.connect.databinding.FragmentEmailSubscriptionsBinding
import com.tormerio.connect.connect.fragments.FragmentBase
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.email_subscriptions.Frequency
import com.tormerio.connect.connect.models.section.Section
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class MyEmailSubscriptionsFragment(
    section: Section,
    val frequency: Frequency,
    private val myEmailSubscriptionsViewModel: MyEmailSubscriptionsViewModel
) : FragmentBase(), ScrollableFragment {

    private lateinit var listAdapter: MyEmailSubscriptionsAdapter
    private var _binding: FragmentEmailSubscriptionsBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after it is cleared.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        // The cast makes Kotlin pick the FragmentBase inject overload. Injection runs before
        // super.onAttach.
        DaggerContainer.connectComponent.inject(this as FragmentBase)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmailSubscriptionsBinding.inflate(inflater, container, false)

        // The adapter starts empty and is filled only when emailSubscriptions emits.
        listAdapter = MyEmailSubscriptionsAdapter(arrayListOf(), frequency, requireContext())
        with(binding) {
            with(emailSubscriptionsList) {
                layoutManager = LinearLayoutManager(context!!)
                adapter = listAdapter
            }
        }

        // Must come after the adapter and binding are set, because the subscribers and the refresh
        // listener read both.
        bindToData()

        return binding.root
    }


    private fun bindToData() {
        // Each new list replaces the adapter's data, turns swipe refresh on, shows the list and
        // hides the error view. The empty message becomes VISIBLE for a null or empty list, so an
        // empty result shows the message over a visible but empty list.
        myEmailSubscriptionsViewModel.emailSubscriptions.observable.subscribe { newList ->
            listAdapter.alertSubscriptions = newList
            binding.emailSubscriptionsSwipeRefresh.isEnabled = true
            binding.emailSubscriptionsNoContentAvailableMessage.visibility =
                if (newList.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
            binding.emailSubscriptionsList.visibility = View.VISIBLE
            binding.emailSubscriptionsErrorView.visibility = View.GONE
            listAdapter.notifyDataSetChanged()
        }.addTo(compositeDisposable)

        // An error hides the loading indicator and the list, shows the error view, and passes its
        // view id to showErrorScreen along with the error type.
        myEmailSubscriptionsViewModel.errorType.observable.subscribe { errorType ->
            binding.loadingIndicator.visibility = View.GONE
            binding.emailSubscriptionsList.visibility = View.GONE
            binding.emailSubscriptionsErrorView.visibility = View.VISIBLE
            showErrorScreen(R.id.email_subscriptions_error_view, errorType)
        }.addTo(compositeDisposable)

        // This is the only stream moved to the main thread. A false value hides the initial
        // loading indicator, and both values stop the refresh spinner.
        myEmailSubscriptionsViewModel.isLoading.observable.observeOn(AndroidSchedulers.mainThread())
            .subscribe { isLoading ->
                if (isLoading) {
                    binding.emailSubscriptionsSwipeRefresh?.isRefreshing = false
                } else {
                    binding.loadingIndicator.visibility = View.GONE
                    binding.emailSubscriptionsSwipeRefresh?.isRefreshing = false
                }
            }.addTo(compositeDisposable)

        // A pull reloads the data. The new list or error then arrives through the subscriptions
        // above.
        binding.emailSubscriptionsSwipeRefresh.setOnRefreshListener {
            listAdapter.notifyDataSetChanged()
            myEmailSubscriptionsViewModel.loadData()
        }
    }

    /**
     * Hides the error view and shows the loading indicator before reloading. Afterwards isLoading
     * false hides the indicator again, and the list or error subscriber redraws the screen.
     */
    override fun onRetry() {
        super.onRetry()
        binding.emailSubscriptionsErrorView.visibility = View.GONE
        binding.loadingIndicator.visibility = View.VISIBLE
        listAdapter.notifyDataSetChanged()
        myEmailSubscriptionsViewModel.loadData()
    }

    /**
     * Used by the ScrollableFragment contract to smooth-scroll the list back to its first item.
     */
    override fun scrollToTop() {
        binding.emailSubscriptionsList.smoothScrollToPosition(0)
    }
}
