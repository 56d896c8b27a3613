/*
 * Drives the multi-step customer care screen and also launches it. start turns each emitted step,
 * through navigate, into a fragment plus the stepper that owns it. The fragment replaces the
 * content of rootId with a fade, the title view takes the stepper's title, and that stepper is
 * then pushed into steppers so its steps decide what comes next. The companion's run opens the
 * whole flow as a CustomerCareFragment sliding up from the bottom, and wires what happens when
 * that fragment reports closing.
 */
package com.tormerio.connect.connect.fragments.customer_care

import android.app.Activity
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.helpers.KeyboardUtil
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class CustomerCareFlow(
    private val titleView: TextView,
    private val fragmentManager: FragmentManager,
    @IdRes private val rootId: Int,
    private val email: String,
) {

    @Inject lateinit var fetcher: ApiFetcher

    /**
     * Holds the stepper of the fragment now shown; start listens only to the steps of whichever
     * stepper was pushed last.
     */
    private val steppers: BehaviorSubject<CustomerCareStepper> = BehaviorSubject.create()

    /**
     * Injection runs during construction, so fetcher is already set by the time start can be
     * called.
     */
    init {
        DaggerContainer.connectComponent.inject(this)
    }

    fun start(step: CustomerCareStep): Disposable {
        // startWith seeds the chain with a OneStepper that emits the first step, and switchMap
        // drops the previous stepper's steps whenever a new stepper arrives, so only the visible
        // fragment's view model can move the flow on. Example: ProblemWithLogin is shown and its
        // view model is pushed; a click on its button then emits ContactCustomerCare, which
        // replaces it.
        return steppers.startWith(OneStepper(step))
                    .switchMap { it.steps }
                    .subscribe {
                        // A null from navigate leaves the current fragment and stepper in place.
                        navigate(it)?.let { transaction ->
                            fragmentManager.beginTransaction().apply {
                                titleView.text = transaction.stepper.title
                                setCustomAnimations(
                                    androidx.transition.R.anim.abc_fade_in,
                                    androidx.transition.R.anim.abc_fade_out,
                                    androidx.transition.R.anim.abc_fade_in,
                                    androidx.transition.R.anim.abc_fade_out
                                )
                                replace(rootId, transaction.fragment)
                                commit()
                            }
                            // Pushed after the replace is committed; from here on the switchMap
                            // listens to this stepper's steps.
                            steppers.onNext(transaction.stepper)
                        }
                    }
    }

    /**
     * Builds a new fragment and view model for each step and links them, so the fragment reports
     * user actions to the view model, which is also the stepper the flow listens to next.
     */
    fun navigate(step: CustomerCareStep): CustomerCareTransaction? {
        return when (step) {
            is CustomerCareStep.ProblemWithLogin -> {
                val viewModel = ProblemWithLoginFragmentViewModel()
                val fragment = ProblemWithLoginFragment().apply {
                    this.viewModel = viewModel
                }
                CustomerCareTransaction(fragment, viewModel)
            }
            is CustomerCareStep.ContactCustomerCare -> {
                val fragment = ContactCustomerCareFragment()
                val viewModel = ContactCustomerCareViewModel()
                fragment.viewModel = viewModel
                CustomerCareTransaction(fragment, viewModel)
            }
            is CustomerCareStep.ResetPasswordSucces -> {
                val viewModel = ResetPasswordSuccessViewModel()
                val fragment = ResetPasswordSuccessFragment().apply {
                    this.viewModel = viewModel
                }
                CustomerCareTransaction(fragment, viewModel)
            }
            else -> null
        }
    }

    companion object {

        // Presents the customer care flow in a full screen fragment from
        // the bottom of the screen.
        fun run(
            activitiy: Activity,
            fragmentManager: FragmentManager,
            @IdRes layoutId: Int,
            firstStep: CustomerCareStep = CustomerCareStep.ProblemWithLogin(),
            customerEmail: String = "",
            onClose: (() -> Unit)? = null,
        ) {
            // Run fragment
            val customerCareFragment = CustomerCareFragment(customerEmail, firstStep)
            runFragmentTransaction(fragmentManager, layoutId, customerCareFragment)

            // Dismiss keyboard
            KeyboardUtil.hideKeyboard(activitiy)

            // Clean up after fragment close
            setupOnClose(customerCareFragment, fragmentManager, onClose)
        }

        /**
         * Replaces whatever is in layoutId with a slide-up animation; commit schedules the change
         * rather than running it at once.
         */
        private fun runFragmentTransaction(
            fragmentManager: FragmentManager,
            @IdRes layoutId: Int,
            customerCareFragment: CustomerCareFragment
        ) {
            fragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    R.anim.slide_in_up,
                    R.anim.slide_out_down
                )
                replace(layoutId, customerCareFragment)
                commit()
            }
        }

        private fun setupOnClose(
            customerCareFragment: CustomerCareFragment,
            fragmentManager: FragmentManager,
            onClose: (() -> Unit)? = null
        ) {
            // take(1) handles only the first close, so a later emission from onDestroy after a
            // removal is ignored; the subscription sits in the fragment's disposables and ends
            // when the fragment is destroyed.
            customerCareFragment.closed
                .take(1)
                .subscribe { fragment ->
                    if (onClose != null) {
                        // When a callback is given, the fragment is not removed here; closing it
                        // is left to onClose.
                        return@subscribe onClose()
                    } else {
                        fragmentManager.beginTransaction().apply {
                            setCustomAnimations(
                                R.anim.slide_out_down,
                                R.anim.slide_out_down
                            )
                            remove(fragment)
                            commit()
                        }
                    }
                }
                .addTo(customerCareFragment.disposables)
        }
    }
}
