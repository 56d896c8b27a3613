/*
 * Drives the reset-password screen from a ResetPaswordViewModel, but only between onResume and
 * onPause. onResume creates a fresh CompositeDisposable and subscribes everything into it: view
 * fades and shakes, button clicks, keyboard handling, and two-way binding of the email field.
 * onPause disposes that composite, which ends every subscription at once. viewModel is lateinit,
 * so it must be assigned before the fragment resumes, or the first access throws.
 */
package com.tormerio.connect.connect.fragments.customer_care

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.login.fade
import com.tormerio.connect.connect.activities.login.shake
import com.tormerio.connect.connect.helpers.KeyboardUtil
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.view.focusChanges
import com.jakewharton.rxbinding2.widget.textChanges

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo

class ResetPasswordFragment : Fragment() {

    lateinit var viewModel: ResetPaswordViewModel
    private var disposables = CompositeDisposable()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.reset_password, container, false)
    }

    override fun onResume() {
        super.onResume()

        // A new composite is needed on each resume because onPause disposes the old one, and a
        // disposed CompositeDisposable immediately disposes anything later added to it.
        disposables = CompositeDisposable()

        context?.let {
            requireView().findViewById<EditText>(R.id.reset_password_email)
                .shake(it, viewModel.invalidEmail)
                .addTo(disposables)

            // The button takes the inverse of isResetting, so it fades out while a request runs,
            // and the spinner below fades in for the same period.
            requireView().findViewById<Button>(R.id.reset_password_action)
                .fade(it, viewModel.isResetting.observable.map { !it })
                .addTo(disposables)

            requireView().findViewById<ProgressBar>(R.id.loading_indicator)
                .fade(it, viewModel.isResetting.observable)
                .addTo(disposables)

            requireView().findViewById<TextView>(R.id.reset_password_error_message)
                .fade(it,viewModel.shouldDisplayError.observable.distinctUntilChanged())
                .addTo(disposables)
        }

        requireView().findViewById<Button>(R.id.reset_password_action).clicks()
                .subscribe { viewModel.resetPassword() }
                .addTo(disposables)

        // Only the true transition passes the filter, so the keyboard is hidden and the field
        // loses focus once, when a reset starts.
        viewModel.isResetting.observable
            .filter { it }
            .subscribe {
                KeyboardUtil.hideKeyboard(activity)
                requireView().findViewById<EditText>(R.id.reset_password_email).clearFocus()
            }
            .addTo(disposables)

        // Seeding the field before subscribing to textChanges restores the stored email after a
        // pause, and the echoed value written back is the same string.
        requireView().findViewById<EditText>(R.id.reset_password_email).setText(viewModel.email.value)

        // Any focus change, whether gained or lost, hides the error message.
        requireView().findViewById<EditText>(R.id.reset_password_email).focusChanges().subscribe {
            viewModel.shouldDisplayError.value = false
        }.addTo(disposables)

        requireView().findViewById<EditText>(R.id.reset_password_email).textChanges().subscribe {
            viewModel.email.value = it.toString()
        }.addTo(disposables)

        viewModel.errorMessage.subscribe {
            requireView().findViewById<TextView>(R.id.reset_password_error_message).text = it
        }.addTo(disposables)

        // The `!!` throws if the fragment is no longer attached to an activity when it resumes.
        var keyboardUtil = KeyboardUtil(activity!!, requireView().findViewById(R.id.reset_password_dialog_container))
        keyboardUtil.listener.keyboardShown.subscribe {
            val params = requireView().findViewById<TextView>(R.id.reset_password_instructions).layoutParams as ConstraintLayout.LayoutParams
            // A bias of 0 pins the instructions to the top while the keyboard is visible.
            // Otherwise 0.25 places them a quarter of the way down the free space.
            params.verticalBias = if (it) 0f else 0.25f
        }.addTo(disposables)

        // Wrapping disable in a disposable ties the keyboard listener's teardown to the same
        // dispose call in onPause.
        Disposables.fromAction {
            keyboardUtil.disable()
        }.addTo(disposables)

    }

    override fun onPause() {
        super.onPause()
        // dispose rather than clear leaves this composite permanently unusable, which is why
        // onResume replaces it.
        disposables.dispose()
    }

}
