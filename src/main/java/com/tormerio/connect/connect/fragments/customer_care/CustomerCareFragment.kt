/*
 * Hosts the customer care flow: it inflates the container layout, starts a CustomerCareFlow on its
 * child fragment manager, and reports closing through closed, either on a close button click or
 * when it is destroyed. Subscriptions in disposables, including the one added by
 * CustomerCareFlow.run, live until onDestroy.
 */
package com.tormerio.connect.connect.fragments.customer_care

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.CustomerCareBinding
import com.tormerio.connect.connect.helpers.KeyboardUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class CustomerCareFragment(private val customerEmail: String, private val firstStep: CustomerCareStep) : Fragment() {
    private var _binding: CustomerCareBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView; outside that window it throws.
     */
    private val binding get() = _binding!!

    /**
     * Emits this fragment when the user or the lifecycle closes it; only listeners subscribed
     * before an emission receive it.
     */
    val closed: PublishSubject<Fragment> = PublishSubject.create<Fragment>()
    val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CustomerCareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup close
        setupClose(view)

        // Hide keyboard when clicked on a non selectable view
        setupHideKeyboard()

        // Setup flow
        CustomerCareFlow(
            binding.customerCareTitleView,
            childFragmentManager,
            R.id.customer_care_step_layout,
            customerEmail
        ).start(firstStep).addTo(disposables)
    }

    private fun setupHideKeyboard() {
        this.view?.setOnClickListener {
            KeyboardUtil.hideKeyboard(activity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Hide keyboard
        KeyboardUtil.hideKeyboard(activity)

        // Notify closed
        if (!isStateSaved) {
            closed.onNext(this)
        }

        // Cleanup disposables
        disposables.dispose()
    }

    /**
     * The close_button view must be a LinearLayout, or the cast throws.
     */
    private fun setupClose(v: View) {
        (v.findViewById<View>(R.id.close_button) as LinearLayout).setOnClickListener {
            closed.onNext(this)
        }
   }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
