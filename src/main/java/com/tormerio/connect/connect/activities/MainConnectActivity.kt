/*
 * Hosts the main screen: it links the toolbar's up button to the navigation graph, sends
 * email-alert deep links either to the alert or to the login screen, and offers an optional
 * feedback survey popup. The feedback flow has stages. setupFeedback fetches a survey into
 * feedbackSurveyModel after a delay. showFeedbackPopup later displays it, but only once a complete
 * survey is present and the current fragment is visible. closeFeedbackPopup hides the popup after
 * its slide-down animation. The flags feedbackShown and feedbackClosed are public and mutable, and
 * the fetch, show and close steps all update them.
 */
package com.tormerio.connect.connect.activities

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import androidx.navigation.ActivityNavigator
import androidx.navigation.findNavController
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.login.LoginActivity
import com.tormerio.connect.connect.activities.viewModels.MainConnectViewModel
import com.tormerio.connect.connect.extensions.configure
import com.tormerio.connect.connect.extensions.slideDown
import com.tormerio.connect.connect.extensions.slideUp
import com.tormerio.connect.connect.fragments.feedback.FeedbackPopupFragment
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.helpers.EmailAlertManager
import com.tormerio.connect.connect.models.feedback.FeedbackSurveyModel
import com.tormerio.connect.connect.providers.FeedbackProvider
import javax.inject.Inject

class MainConnectActivity : NavigationActivity() {

    @Inject
    lateinit var feedbackProvider: FeedbackProvider

    private val viewModel = MainConnectViewModel()
    var feedbackShown = false
    var feedbackClosed = false
    /**
     * This holds the default until a fetched survey with both questions and a title replaces it,
     * and showFeedbackPopup checks isEmpty() on it before showing anything.
     */
    var feedbackSurveyModel = FeedbackSurveyModel(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupNavigation()
        openDeepLinkIfNeeded(savedInstanceState)
        setupFeedback()

        if (isThemeChanged) {
            onThemeChanged()
        }
    }

    /**
     * The init block runs at construction, before onCreate, so feedbackProvider is already
     * injected when setupFeedback calls it.
     */
    init {
        DaggerContainer.connectComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()

        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This clears every notification posted by the app each time the activity comes back to
        // the foreground.
        mNotificationManager.cancelAll()
    }

    override fun onPause() {
        super.onPause()
        // This writes WebView cookies to storage so they survive if the process is killed while
        // the activity is paused.
        CookieManager.getInstance().flush()
    }

    fun setupFeedback() {
        // The fetch waits 1500 ms on the main thread and is skipped if a popup has already been
        // shown. Both a failed request and an incomplete survey set feedbackClosed.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!feedbackShown) {
                feedbackProvider.getFeedbackSurveyIfEnabled(
                    callbackError = {
                        Log.d("FeedbackTag", "Error, feedback is not shown: $it")
                        feedbackClosed = true
                    },
                    callback = { model ->
                        if (model.feedbackSurveyQuestions.isNullOrEmpty() || model.title.isNullOrEmpty()) {
                            // A survey without questions or a title counts as closed, so
                            // feedbackSurveyModel keeps its empty default.
                            feedbackClosed = true
                            return@getFeedbackSurveyIfEnabled
                        } else {
                            feedbackSurveyModel = model
                        }
                    },
                )
            }
        }, 1500)
    }

    fun showFeedbackPopup() {
        // All three conditions must hold. A null isVisible fails the == true check, so it is
        // treated as not visible.
        if (!feedbackSurveyModel.isEmpty() && !feedbackShown && getCurrentFragment().isVisible == true) {
            binding.feedbackContainer.visibility = View.VISIBLE
            binding.feedbackContainer.slideUp(this)
            startFeedbackPopupTransaction()
        }
    }

    private fun startFeedbackPopupTransaction() {
        val fragment = FeedbackPopupFragment(feedbackSurveyModel)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.feedback_container, fragment)
        try {
            // feedbackShown is set only after commit succeeds. If commit throws, for example after
            // the state has been saved, the error is reported and the flag stays false, so a later
            // call can try again.
            fragmentTransaction.commit()
            feedbackShown = true
        } catch (ex: Exception) {
            crashReportingInteractor.report(ex)
            feedbackShown = false
        }
    }

    fun closeFeedbackPopup() {
        binding.feedbackContainer.slideDown(this)
        // The 500 ms delay lets the slide-down animation finish before the container is hidden and
        // marked closed.
        Handler(Looper.getMainLooper()).postDelayed({
            feedbackClosed = true
            binding.feedbackContainer.visibility = View.GONE
        }, 500)
    }

    fun disableFeedback() {
        // Both callbacks only log the outcome, and neither feedback flag changes here.
        feedbackProvider.disableAfterNoThanks(
            callbackError = {
                Log.d("FeedbackTag", "Error, something went wrong: $it")
            },
            callback = {
                Log.d("FeedbackTag", "Disabled")
            }
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The saved bundle is later passed to viewModel.openDeepLinkIfNeeded when the activity is
        // recreated.
        if (viewModel.isCalledFromEmailAlert) {
            outState.putInt("emailalert", 1)
        }
    }

    override fun onSupportNavigateUp(): Boolean = findNavController(R.id.mainNavigationFragment).navigateUp()

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
    }

    private fun setupNavigation() {
        val navController = findNavController(R.id.mainNavigationFragment)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val showUpButton = !isRootFragment(destination.id)
            supportActionBar?.setDisplayShowHomeEnabled(showUpButton)
            supportActionBar?.setDisplayHomeAsUpEnabled(showUpButton)
        }
        binding.bottomNavigationView.configure(credentialsService.isEntitledToPitchbook)
    }

    private fun openDeepLinkIfNeeded(savedInstanceState: Bundle?) {
        // The first lambda opens the alert in place. The second ends this activity and starts
        // LoginActivity, passing the alert string under the key "EmailAlert".
        viewModel.openDeepLinkIfNeeded(savedInstanceState, intent, {
            EmailAlertManager.openEmailAlert(it, ConnectApp.context, this)
        }, {
            val bundle = Bundle()
            bundle.putString("EmailAlert", it)
            finish()
            val navigator: ActivityNavigator = ActivityNavigator(ConnectApp.context)
            navigator.navigate(navigator.createDestination().setIntent(Intent(ConnectApp.context, LoginActivity::class.java)), bundle, null, null)
        })
    }

    private fun isRootFragment(destinationId: Int) = destinationId in intArrayOf(
            R.id.navigation_home,
            R.id.navigation_menu,
            R.id.navigation_my_saved,
            R.id.navigation_email_subscriptions,
            R.id.navigation_pitchbook
        )
}
