/*
 * Shows a URL supplied by the view model and collects an email address, then drives a submit,
 * loading, failure and success flow through SendACopyViewModel. Typing pushes text into
 * viewModel.email, and the button or Enter goes through viewModel.onClick, whose callback sets the
 * state to submitted. The state observer validates the email, locks the input and starts sending;
 * failure unlocks it and shows the error, while success finishes the activity. All Rx
 * subscriptions are created in onResume and cleared in onPause, so they are rebuilt on every
 * resume.
 */
package com.tormerio.connect.connect.fragments.article_viewer

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.tormerio.connect.connect.activities.login.fade
import com.tormerio.connect.connect.activities.login.shake
import com.tormerio.connect.connect.databinding.FragmentSendACopyBinding
import com.jakewharton.rxbinding2.widget.textChanges

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SendACopyFragment(var viewModel: SendACopyViewModel) : Fragment() {
    private var _binding: FragmentSendACopyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; accessing it outside that window throws.
     */
    private val binding get() = _binding!!
    private val disposables = CompositeDisposable()

    // MARK: Overriding from super
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSendACopyBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.url.text = viewModel.getSendACopyUrl()
    }

    override fun onResume() {
        super.onResume()

        // Called here rather than once at creation because onPause clears every subscription these
        // set up.
        subscribeToStateChange()
        setupViewElementsFading()
        setupEmailInputShaking()
        subscribeEmailTextChanges()
        subscribeToSubmitting()
        subscribeToHideKeyboard()
    }

    // MARK: Setup Functions

    private fun subscribeToStateChange() {
        viewModel.sendACopyState
            .observable
            .subscribe { state ->
                when (state) {
                    SendACopyState.submitted -> {
                        // An invalid email leaves the UI and state untouched and sends nothing.
                        if (viewModel.isEmailValid()) {
                            // Setting isSubmitted to true fades the button out and the loader in
                            // through the streams bound in setupViewElementsFading.
                            binding.emailInput.isEnabled = false
                            viewModel.shouldShowError.value = false
                            viewModel.isSubmitted.value = true
                            viewModel.sendACopy()
                        }
                    }

                    SendACopyState.failure -> {
                        // Restores the form so the user can correct the email and submit again.
                        binding.emailInput.isEnabled = true
                        viewModel.shouldShowError.value = true
                        viewModel.isSubmitted.value = false
                    }

                    SendACopyState.success -> {
                        // Success closes the whole hosting activity, not just this fragment.
                        requireActivity().finish()
                    }

                    else -> { /* purposely left blank */
                    }
                }
            }
            .addTo(disposables)
    }

    /**
     * The button and the loader fade on opposite values of isSubmitted; if there is no context,
     * none of these fades are bound.
     */
    private fun setupViewElementsFading() {
        context?.let { context ->
            binding.sendACopyButton.fade(context, viewModel.isSubmitted.observable.map { !it }).addTo(disposables)
            binding.sendACopyLoading.fade(context, viewModel.isSubmitted.observable).addTo(disposables)
            binding.sendACopyErrorMessage.fade(context, viewModel.shouldShowError.observable, View.GONE).addTo(disposables)
        }
    }

    private fun setupEmailInputShaking() {
        context?.let { context ->
            binding.emailInput.shake(context, viewModel.isEmailValid)
        }
    }

    @SuppressLint("CheckResult")
    private fun subscribeEmailTextChanges() {
        binding.emailInput
            .textChanges()
            .subscribe { email ->
                viewModel.email.value = email.toString()
            }
            .addTo(disposables)
    }

    private fun subscribeToSubmitting() {
        binding.sendACopyButton.setOnClickListener { onSubmit() }
        // Returning false leaves the key event unconsumed, so the input still gets its default key
        // handling.
        binding.emailInput.setOnKeyListener { _, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                onSubmit()
            }
            false
        }
    }

    private fun onSubmit() {
        context?.let { context ->
            viewModel.onClick(context) {
                viewModel.sendACopyState.value = SendACopyState.submitted
            }
        }
    }

    private fun subscribeToHideKeyboard() {
        // Tapping the root view hides the soft keyboard of whichever view currently has focus.
        view?.setOnClickListener {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
        }
    }

    override fun onPause() {
        super.onPause()
        // clear() keeps the composite usable, so the next onResume can add fresh subscriptions to
        // it.
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        _binding = null
    }
}
