/*
 * Base fragment that keeps Rx subscriptions, manages an error screen and hides the keyboard. On
 * each pause it clears compositeDisposable and hides the keyboard. showErrorScreen either sends
 * the user to login or adds an ErrorScreenFragment to the given container with this fragment as
 * its retry handler, and onRetry removes that screen again.
 */
package com.tormerio.connect.connect.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.ActivityNavigator
import com.tormerio.connect.connect.activities.NavigationActivity
import com.tormerio.connect.connect.activities.login.LoginActivity
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import com.tormerio.connect.connect.network.events.ErrorType
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

open class FragmentBase : Fragment(), RetryHandling, BackPressHandling {

    /**
     * clear() in onPause cancels the current subscriptions but keeps the container usable, so
     * subscriptions added after resuming still work.
     */
    var compositeDisposable = CompositeDisposable()

    /**
     * Only one error screen is tracked. showErrorScreen removes the old one before creating a new
     * one.
     */
    private var errorScreenFragment: ErrorScreenFragment? = null

    @Inject
    lateinit var crashReportingInteractor : ICrashReportingInteractor

    init {
        DaggerContainer.connectComponent.inject(this)
    }

    override fun onRetry() {
        Log.d("onRetry", this.javaClass.name)
        removeErrorScreen();
    }

    override fun onPause() {
        super.onPause()
        compositeDisposable.clear()
        hideSoftKeyboard()
    }

    fun showErrorScreen(containerId: Int, errorType: ErrorType) {
        removeErrorScreen()
        errorScreenFragment = ErrorScreenFragment()
        // These errors clear the stored token, open LoginActivity, finish the host activity and
        // return without showing an error screen. If there is no activity, only the token is
        // cleared.
        if (errorType == ErrorType.UnauthorizedError || errorType == ErrorType.BadRequest) {
            DaggerContainer.connectComponent.credentialsService.token = null
            activity?.let {
                val navigator = ActivityNavigator(it)
                val intent = Intent(it, LoginActivity::class.java)

                val destination = navigator.createDestination().setIntent(intent)
                navigator.navigate(destination, null, null, null)
                it.finish()
            }
            return
        } else {
            errorScreenFragment?.errorType = errorType
            errorScreenFragment?.handler = this
            try {
                // The error screen is added through the activity's fragment manager. If
                // containerId is not valid and an IllegalArgumentException is thrown, it is
                // reported and logged, and no screen is shown.
                showInContainer(containerId)
            } catch (e: IllegalArgumentException) {
                crashReportingInteractor.report(e)
                Log.e("", "Probably containerId not found for ErrorView" + e.message)
            }
        }
    }

    fun removeErrorScreen() {
        errorScreenFragment?.let {
            // This uses the same manager as showInContainer, so it removes exactly what was added.
            // commitAllowingStateLoss lets it run even after the state has been saved.
            activity?.supportFragmentManager?.beginTransaction()?.remove(it)?.commitAllowingStateLoss()
        }
    }

    private fun showInContainer(containerId: Int) {
        errorScreenFragment?.let {
            activity?.supportFragmentManager?.beginTransaction()?.add(containerId, it)?.commitAllowingStateLoss()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                (context as NavigationActivity).onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Hides the keyboard from the focused view. It skips this when there is no activity, the input
     * method is not active, or no view has focus.
     */
    private fun hideSoftKeyboard() {
        if (activity == null) {
            return
        }
        val activity = activity as Activity
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            activity.currentFocus?.let {
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
