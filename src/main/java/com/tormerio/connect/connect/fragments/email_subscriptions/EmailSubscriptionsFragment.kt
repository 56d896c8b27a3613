/*
 * Shows the alert subscriptions for one frequency in a list that starts empty and fills from the
 * view model. `bindToData` subscribes to three view model streams. A list emission replaces the
 * adapter data and shows the list. An error emission hides the list and shows the error screen. A
 * loading emission stops the refresh spinner. Swipe-to-refresh and `onRetry` both call `loadData`,
 * and their results come back only through those streams. Every subscription is added to
 * `compositeDisposable`.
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
import com.tormerio.connect.connect.models.email_subscriptions.AlertSubscription
import com.tormerio.connect.connect.models.email_subscriptions.Frequency
import com.tormerio.connect.connect.models.section.Section
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class EmailSubscriptionsFragment(
    section: Section,
    val frequency: Frequency,
    private val emailSubscriptionsViewModel: EmailSubscriptionsViewModel
) : FragmentBase(), ScrollableFragment {

    private var _binding: FragmentEmailSubscriptionsBinding? = null
    /**
     * Throws if read while `_binding` is null, that is, before `onCreateView` has inflated the
     * layout.
     */
    private val binding get() = _binding!!
    private lateinit var listAdapter: EmailSubscriptionsAdapter

    override fun onAttach(context: Context) {
        // Injection happens before `super.onAttach`, so injected members are set before the base
        // class handles the attach.
        DaggerContainer.connectComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmailSubscriptionsBinding.inflate(inflater, container, false)
        // The adapter starts with an empty list, and real data is assigned when the
        // `emailSubscriptions` stream emits.
        listAdapter = EmailSubscriptionsAdapter(arrayListOf<AlertSubscription>(), frequency, requireContext())
        binding.emailSubscriptionsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }

        bindToData()

        return binding.root
    }

    private fun bindToData() {
        emailSubscriptionsViewModel.emailSubscriptions.observable
            .subscribe {
                // The adapter now holds the emitted list itself, and `notifyDataSetChanged` below
                // redraws every row.
                listAdapter.alertSubscriptions = it
                binding.emailSubscriptionsSwipeRefresh.isEnabled = true
                // An empty list shows the no-content message, but the list view is still made
                // visible just after.
                binding.emailSubscriptionsNoContentAvailableMessage.visibility = if (!it.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                binding.emailSubscriptionsList.visibility = View.VISIBLE
                binding.emailSubscriptionsErrorView.visibility = View.GONE
                listAdapter.notifyDataSetChanged()
            }
            .addTo(compositeDisposable)

        emailSubscriptionsViewModel.errorType.observable
            .subscribe {
                binding.loadingIndicator.visibility = View.GONE
                binding.emailSubscriptionsList.visibility = View.GONE
                binding.emailSubscriptionsErrorView.visibility = View.VISIBLE
                // `showErrorScreen` receives the error view's id together with the emitted error
                // type.
                showErrorScreen(R.id.email_subscriptions_error_view, it)
            }
            .addTo(compositeDisposable)

        emailSubscriptionsViewModel.isLoading.observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Either value stops the swipe spinner; only `false` also hides the full-screen
                // loading indicator.
                if(it) binding.emailSubscriptionsSwipeRefresh?.isRefreshing = false
                else {
                    binding.loadingIndicator.visibility = View.GONE
                    binding.emailSubscriptionsSwipeRefresh?.isRefreshing = false
                }
            }
            .addTo(compositeDisposable)


        binding.emailSubscriptionsSwipeRefresh.setOnRefreshListener {
            listAdapter.notifyDataSetChanged()
            // The new list arrives through the `emailSubscriptions` subscription above, not from
            // this call.
            emailSubscriptionsViewModel.loadData()
        }
    }

    override fun onRetry() {
        super.onRetry()
        binding.emailSubscriptionsErrorView.visibility = View.GONE
        // This indicator is hidden again when `isLoading` emits `false` or an error is emitted.
        binding.loadingIndicator.visibility = View.VISIBLE
        listAdapter.notifyDataSetChanged()
        emailSubscriptionsViewModel.loadData()
    }

    override fun scrollToTop() {
        binding.emailSubscriptionsList.smoothScrollToPosition(0)
    }
}
