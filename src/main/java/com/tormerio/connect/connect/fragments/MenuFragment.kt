/*
 * Shows the app's menu screen: the user name, app info, two lists of menu entries (explore and
 * tools), and buttons for customer care, legal pages, feedback, dark mode and logout. Data is
 * loaded through MenuViewModel when the fragment attaches. Each onResume subscribes to the view
 * model's observables and wires the buttons into a fresh CompositeDisposable, and onPause disposes
 * it, so these reactions are live only while the fragment is resumed. Most buttons and the list
 * entries share a one-second tap lock, and errors hide both lists in favour of the error view
 * until onRetry reloads.
 */
package com.tormerio.connect.connect.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.MainConnectActivity
import com.tormerio.connect.connect.activities.ScrollableFragment
import com.tormerio.connect.connect.activities.feedback.FeedbackActivity
import com.tormerio.connect.connect.activities.legalNotice.LegalNoticeActivity
import com.tormerio.connect.connect.activities.login.LoginActivity
import com.tormerio.connect.connect.databinding.FragmentMenuBinding
import com.tormerio.connect.connect.extensions.putExtraJson
import com.tormerio.connect.connect.extensions.navigator
import com.tormerio.connect.connect.fragments.menu_page.MenuListViewAdapter
import com.tormerio.connect.connect.fragments.menu_page.MenuViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.global.DarkmodeSwitch
import com.tormerio.connect.connect.global.voice_reader.VoiceReaderManager
import com.tormerio.connect.connect.models.menu.MenuElement
import com.tormerio.connect.connect.network.events.getMessage
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class MenuFragment : FragmentBase(),
    IFragmentConfiguration,
    ScrollableFragment {

    companion object {
        /**
         * Shared by every MenuFragment instance. It is set by delay() and cleared 1000 ms later,
         * and both setClickableAction and onClickHandler check it, so one tap blocks the other
         * guarded controls for a second.
         */
        var isTapDelay = false
    }

    private var _binding: FragmentMenuBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding: FragmentMenuBinding get() = _binding!!

    private var viewModel: MenuViewModel = MenuViewModel()
    var disposables = CompositeDisposable()
    /**
     * Holds one CompositeDisposable per list section, keyed by the section title text. It lets a
     * section's item-click subscription be cleared when that list is rebuilt.
     */
    var menuItemsDisposables: MutableMap<String, CompositeDisposable> = mutableMapOf()

    override fun onAttach(context: Context) {
        DaggerContainer.connectComponent.inject(this)
        super.onAttach(context)
        // Loading starts on attach rather than on resume, so returning to the screen does not
        // reload; onRetry is the other path that calls loadData.
        viewModel.loadData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers show/hide transactions, which do not go through onResume; onResume handles the
        // remaining case when the fragment is not hidden.
        if (!hidden) {
            viewModel.sendAppScreenUsage()
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater,
                              viewGroup: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMenuBinding.inflate(layoutInflater, viewGroup, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDarkmodeButtonStatus()
    }

    override fun onResume() {
        super.onResume()
        // A disposed CompositeDisposable immediately disposes anything added to it later, so
        // reusing the one from onPause would drop every new subscription at once.
        disposables = CompositeDisposable()
        setupBindings()
        if (!isHidden) {
            viewModel.sendAppScreenUsage()
        }
    }

    override fun onPause() {
        super.onPause()
        disposables.dispose()
    }

    fun setDarkmodeButtonStatus() {
        // Called from onViewCreated and again from the dark-mode popup's callback, so the label
        // follows the saved choice.
        val statusView = view?.findViewById<View>(R.id.menu_darkmode_switch_status) as TextView
        val stringResource = DarkmodeSwitch.getSavedDarkmodeStatus(requireContext())
        statusView.text = stringResource.value
    }

    override fun scrollToTop() {
        binding.nestedScrollView?.smoothScrollTo(0, 0)
    }

    private fun setupBindings() {
        // While loading, both spinners show, both titles are made visible and the error view is
        // hidden, which clears an earlier error on retry. When loading ends, only the spinners are
        // hidden; handleMenuItems decides the titles.
        viewModel.isLoading.observable.subscribe { isLoading ->
            val visibility = if (isLoading) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.toolsActivityIndicator?.visibility = visibility
            binding.exploreActivityIndicator?.visibility = visibility

            if (isLoading) {
                binding.exploreTitle?.visibility = View.VISIBLE
                binding.toolsTitle?.visibility = View.VISIBLE
                binding.menuErrorView?.visibility = View.GONE
            }
        }.addTo(disposables)

        viewModel.isFeedbackAvailable.observable.subscribe {
            // A false value never hides the button again once it has been shown.
            if (it) {
                binding.menuFeedbackButton.visibility = View.VISIBLE
            }
        }.addTo(disposables)

        // Explore and tools entries share one handler, each with its own title and list.
        viewModel.menuItems.observable.subscribe { menuElements ->
            handleMenuItems(menuElements, binding.exploreTitle, binding.exploreListView)
        }.addTo(disposables)

        viewModel.toolsItems.observable.subscribe { menuElements ->
            handleMenuItems(menuElements, binding.toolsTitle, binding.toolsListView)
        }.addTo(disposables)

        viewModel.errorType.observable.subscribe { errorType ->
            if (errorType.getMessage().isNotEmpty()) {
                binding.menuErrorView.visibility = View.VISIBLE
                listOf(
                    binding.exploreTitle,
                    binding.exploreListView,
                    binding.toolsTitle,
                    binding.toolsListView,
                    binding.exploreActivityIndicator,
                    binding.toolsActivityIndicator,
                ).forEach {
                    it.visibility = View.GONE
                }
                this.showErrorScreen(R.id.menuErrorView, errorType)
            }
        }.addTo(disposables)

        viewModel.fragmentToNavigateTo.observable.subscribe {
            // The flag lives on the view model, so a target that is emitted again after the next
            // onResume re-subscribes does not trigger a second navigation.
            if (!viewModel.fragmentAlreadyNavigated) {
                navigator().navigateTo(it)
                viewModel.fragmentAlreadyNavigated = true
            }
        }.addTo(disposables)

        // Reapplied on every resume from the view model's current values.
        binding.menuUsernameTextview.text = viewModel.username
        binding.appInfo.text = viewModel.appInfo

        binding.menuContactCustomerCareButton.setClickableAction { runCustomerCare() }
        binding.menuTermsOfUseButton.setClickableAction { showTermsOfUse() }
        binding.menuThirdPartyLibrariesButton.setClickableAction { showThirdPartyLibraries() }
        binding.menuFeedbackButton.setClickableAction { showFeedback() }
        binding.menuDarkmodeSwitch.setOnClickListener {
            runDarkmodeSwitch()
        }

        binding.menuLogoutButton.setClickableAction {
            viewModel.logout()
            closeVoiceReader() //stop voice reader if running
        }

        viewModel.loggedOut.subscribe {
            // When logout completes, LoginActivity is opened with "Logout" set to true and the
            // host activity is finished. Nothing happens if the fragment has no activity.
            activity?.let { hostActivity ->
                val navigator = ActivityNavigator(hostActivity)
                val intent = Intent(hostActivity, LoginActivity::class.java)
                intent.putExtra("Logout", true)
                navigator.navigate(navigator.createDestination().setIntent(intent), null, null, null)
                hostActivity.finish()
            }
        }.addTo(disposables)

    }

    /**
     * throttleFirst lets the first click through and drops further clicks on the same button for
     * one second. The isTapDelay check also blocks taps on other guarded controls. Example: Terms
     * tapped at t=0 and Feedback at t=0.5 s; Feedback is ignored because the flag stays true until
     * t=1 s.
     */
    private fun Button.setClickableAction(action: () -> Unit) {
        this.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                if (!isTapDelay) {
                    delay()
                    action()
                }
            }
            .addTo(disposables)
    }

    private fun showTermsOfUse() {
        viewModel.sendTermsOfUseUsage()
        val intent = Intent(ConnectApp.context, LegalNoticeActivity::class.java)
        // This extra tells LegalNoticeActivity which page to display.
        intent.putExtra("fragmentToDisplay", "termsOfUseFragment")
        val navigator = ActivityNavigator(ConnectApp.context)
        navigator.navigate(navigator.createDestination().setIntent(intent), null, null, null)
    }

    private fun showThirdPartyLibraries() {
        viewModel.sendThirdPartyLibrariesUsage()
        val intent = Intent(ConnectApp.context, LegalNoticeActivity::class.java)
        intent.putExtra("fragmentToDisplay", "thirdPartyLibrariesFragment")
        val navigator = ActivityNavigator(ConnectApp.context)
        navigator.navigate(navigator.createDestination().setIntent(intent), null, null, null)
    }

    private fun showFeedback() {
        (activity as MainConnectActivity).closeFeedbackPopup()
        val intent = Intent(ConnectApp.context, FeedbackActivity::class.java)
        // The view model's survey model is passed to FeedbackActivity as JSON under the key
        // "feedback_model".
        intent.putExtraJson("feedback_model", viewModel.feedbackSurveyModel)
        val navigator = ActivityNavigator(ConnectApp.context)
        navigator.navigate(navigator.createDestination().setIntent(intent), null, null, null)
    }

    private fun closeVoiceReader() {
        // When no reader is returned, nothing is closed.
        VoiceReaderManager.getVoiceReader(requireContext())?.closeVoiceReader()
    }

    private fun runCustomerCare() {
        val customerCarePopup = CustomerCarePopup()
        // If the fragment has no fragment manager, the popup is not shown.
        fragmentManager?.let { customerCarePopup.show(it, "customer_care") }
    }

    private fun runDarkmodeSwitch() {
        // The status text is refreshed when the theme changes, so it reflects the new choice.
        val darkmodeSwitchPopup = DarkmodeSwitchPopup(onThemeChanged = { setDarkmodeButtonStatus() })
        fragmentManager?.let { darkmodeSwitchPopup.show(it, "darkmode_switch") }
    }

    private fun handleMenuItems(menuItems: List<MenuElement>, title: TextView, listView: RecyclerView) {
        // A section with no entries is hidden entirely, both its title and its list.
        if (menuItems.isEmpty()) {
            title.visibility = View.GONE
            listView.visibility = View.GONE
            return
        } else {
            title.visibility = View.VISIBLE
            listView.visibility = View.VISIBLE
        }
        val listViewAdapter = MenuListViewAdapter(menuItems)

        // Sections are told apart only by their title text, so the explore and tools titles must
        // differ to keep separate subscriptions.
        val titleText = title.text.toString()
        val disposables = menuItemsDisposables[titleText]
        if (disposables != null) {
            // clear() rather than dispose() keeps the composite usable, while the previous
            // adapter's click subscription is dropped.
            disposables.clear()
        } else {
            menuItemsDisposables[titleText] = CompositeDisposable()
        }

        // Same-adapter taps are throttled here, and onClickHandler additionally checks the shared
        // tap lock.
        listViewAdapter.selectedItem.observable
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onClickHandler(it) }
            .addTo(menuItemsDisposables[titleText]!!)

        listView.layoutManager = LinearLayoutManager(listView.context)
        listView.adapter = listViewAdapter
        // The list does not scroll by itself and moves with the outer scroll view, which
        // scrollToTop scrolls.
        listView.isNestedScrollingEnabled = false
    }

    override fun getConfiguration(): FragmentConfiguration =
        FragmentConfiguration(showLogo = false, showBottomBar = true).apply { shouldShowToolbar = false }

    override fun onRetry() {
        super.onRetry()
        viewModel.loadData()
    }

    private fun onClickHandler(menuElement: MenuElement) {
        // Entries without an id are ignored and do not start the tap lock.
        if (!isTapDelay && menuElement.id != null) {
            delay()
            viewModel.onClick(menuElement, ConnectApp.context)
        }
    }

    private fun delay() {
        isTapDelay = true
        // The reset is posted to the main looper and is never cancelled, so the flag clears after
        // one second even if the fragment has gone.
        Handler(Looper.getMainLooper()).postDelayed({ isTapDelay = false }, 1000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws until onCreateView inflates a new view.
        _binding = null
    }
}
