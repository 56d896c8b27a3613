/*
 * Shows the reset-password confirmation screen. While the fragment is resumed, its single button
 * forwards clicks to ResetPasswordSuccessViewModel.openContactCustomerCare. Subscriptions are
 * added on resume and cleared on pause, so the same listener is never registered twice.
 */
package com.tormerio.connect.connect.fragments.customer_care

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import com.tormerio.connect.connect.R
import com.jakewharton.rxbinding2.view.clicks

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class ResetPasswordSuccessFragment : Fragment() {


    lateinit var viewModel: ResetPasswordSuccessViewModel
    /**
     * This composite is created once and reused across resumes, which works only because onPause
     * calls clear, and clear keeps it usable.
     */
    val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.reset_password_success, container, false)
    }

    override fun onResume() {
        super.onResume()

        requireView().findViewById<Button>(R.id.reset_password__success_action).clicks()
                .subscribe { viewModel.openContactCustomerCare() }
                .addTo(disposables)
    }

    override fun onPause() {
        disposables.clear()
        super.onPause()
    }

}
