/*
 * Runs a bottom-navigation screen in which each tab keeps its own stack of fragments. All stacks
 * share one container, and tabs are switched by hiding and showing fragments, not by replacing
 * them. Tab keys such as "home" or "menu" index stackFragment, and currentId holds the tab on
 * screen. Each navigation path (tab switch, navigateTo, back press) first builds a fragment
 * transaction, then updates the stack and currentId, and then calls setToolbarConfiguration. That
 * method reads the FragmentConfiguration of the fragment on top of the current tab and sets the
 * toolbar, bottom bar, search views, status bar and title insets from it.
 */
package com.tormerio.connect.connect.activities

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.AppBarLayout
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.ActivityMainConnectBinding
import com.tormerio.connect.connect.extensions.addHidden
import com.tormerio.connect.connect.extensions.behaviour
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.extensions.popFragment
import com.tormerio.connect.connect.extensions.screenSizeDp
import com.tormerio.connect.connect.fragments.BackPressHandling
import com.tormerio.connect.connect.fragments.FragmentConfiguration
import com.tormerio.connect.connect.fragments.IFragmentConfiguration
import com.tormerio.connect.connect.fragments.MenuFragment
import com.tormerio.connect.connect.fragments.PitchbookHomeFragment
import com.tormerio.connect.connect.fragments.SectorFragment
import com.tormerio.connect.connect.fragments.fragment_with_tabs.FragmentWithTabs
import com.tormerio.connect.connect.fragments.search.ISearchViewCoordinatorActivity
import com.tormerio.connect.connect.global.CredentialsService
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.helpers.Stack
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.usage.events.PitchbookEvent
import javax.inject.Inject
import kotlin.math.max

/**
 * Open so that subclasses can extend it; navigateToRootPage(Int) casts this to
 * MainConnectActivity. It also supplies the search view, toolbar and fragment manager that the
 * search coordinator interface asks for.
 */
open class NavigationActivity : BaseAppCompatActivity(), ISearchViewCoordinatorActivity {
    companion object {
        /**
         * Shared by every instance through the companion object; onThemeChanged sets it back to
         * false.
         */
        var isThemeChanged = false
    }

    protected lateinit var binding: ActivityMainConnectBinding
    /**
     * Raw value passed to setContentInsetsRelative, which takes pixels, so this is 100 px at any
     * screen density.
     */
    private val minimumTitleToolbarMargin = 100
    /**
     * Key of the tab on screen. It starts as "home" because initalize shows only the home root
     * fragment.
     */
    private var currentId = "home"
    private var stackFragment: Stack<Fragment> = Stack<Fragment>()
    private var menuFragment: MenuFragment = MenuFragment()
    /**
     * Kept so that the next setupToolbarInsets call can unregister it; otherwise a listener would
     * pile up on every configuration change.
     */
    private var titleLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    @Inject
    lateinit var crashReportingInteractor: ICrashReportingInteractor
    @Inject
    lateinit var credentialsService: CredentialsService

    init {
        // Injection runs in the constructor, so credentialsService is ready before onCreate calls
        // initalize.
        DaggerContainer.connectComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState keeps the activity from restoring previously
        // saved fragments, so only the set built by initalize ends up in the container.
        super.onCreate(null)
        binding = ActivityMainConnectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initalize()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Runs once the window is attached; the cast throws if the home root fragment does not
        // implement IFragmentConfiguration.
        setupToolbarInsets((stackFragment.getCurrentFragment(currentId) as IFragmentConfiguration).getConfiguration())
    }

    /**
     * Creates one root fragment per tab and adds them all to the container in a single
     * transaction. Home is added visible and the rest are added through addHidden. The pitchbook
     * tab exists only when the user is entitled to it, both in the stack and in the transaction.
     */
    private fun initalize() {
        /* Initializing bootomBarMenu */
        stackFragment.addToStack("home", SectorFragment(Section.getDefaultSection(), false, true))
        if(credentialsService.isEntitledToPitchbook) {
            stackFragment.addToStack("pitchbook", PitchbookHomeFragment())
        }
        stackFragment.addToStack("mySaved", getMyConnectFragment())
        stackFragment.addToStack("emailSubscriptions", getEmailSubscriptionsFragment())
        stackFragment.addToStack("menu", menuFragment)

        val transaction = supportFragmentManager
            .beginTransaction()
            .add(R.id.mainNavigationFragment, stackFragment.getStack("home").first())
            .addHidden(R.id.mainNavigationFragment, stackFragment.getStack("mySaved").first())
            .addHidden(R.id.mainNavigationFragment, stackFragment.getStack("emailSubscriptions").first())
            .addHidden(R.id.mainNavigationFragment, stackFragment.getStack("menu").first())

        // Uses the same entitlement check as the stack above, so the "pitchbook" stack is never
        // read when it was not created.
        if(credentialsService.isEntitledToPitchbook) {
            transaction.addHidden(R.id.mainNavigationFragment, stackFragment.getStack("pitchbook").first())
        }
        transaction.commit()
    }

    /**
     * Selects the menu item in the bottom bar and clears the shared theme flag.
     */
    fun onThemeChanged() {
        binding.bottomNavigationView.setSelectedItemId(R.id.navigation_menu)
        isThemeChanged = false
    }

    /**
     * Builds the saved-content tab: one parent section with four child sections shown as tabs.
     */
    private fun getMyConnectFragment(): Fragment {
        val section = Section.getMyConnectSection()
        val children = arrayListOf(
            Section.getMySavedSection(),
            Section.getRecentlyViewedSection(),
            Section.getMyEmailSubscriptionsSection(),
            Section.getNotificationsSection()
        )

        return FragmentWithTabs(section, children)
    }

    /**
     * Builds the email-subscriptions tab with one child tab per delivery frequency: immediate,
     * daily and weekly.
     */
    private fun getEmailSubscriptionsFragment(): Fragment {
        val section = Section.getEmailSubscriptionsSection()
        val children = arrayListOf(
            Section.getEmailSubscriptionsImmediateSection(),
            Section.getEmailSubscriptionsDailySection(),
            Section.getEmailSubscriptionsWeeklySection()
        )

        return FragmentWithTabs(section, children)
    }

    fun navigateToCurrentRootPage() {
        navigateToRootPage(currentId)
    }

    /**
     * Reads the "home" stack, whatever currentId is.
     */
    fun getCurrentFragment(): Fragment {
        return stackFragment.getCurrentFragment("home")
    }

    /**
     * Maps a bottom-bar item id to a tab key and updates the feedback banner before switching
     * tabs. On home, the popup is posted 100 ms later unless it was already shown or closed. On
     * any other tab the banner is hidden.
     */
    fun navigateToRootPage(id: Int) {
        val idString = getItemId(id)

        try {
            (this as MainConnectActivity).run {
                if(idString == "home") {
                    if (!feedbackShown && !feedbackClosed) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            showFeedbackPopup()
                        }, 100)
                    } else {
                        binding.feedbackContainer.visibility = View.GONE
                    }
                } else {
                    binding.feedbackContainer.visibility = View.GONE
                }
            }
        } catch (ex: Exception) {
            Log.d("feedback", "Error in showing popup " + ex.toString())
            crashReportingInteractor.report(ex)
        }

        navigateToRootPage(idString)
    }

    /**
     * Switches to the tab named nextId, or handles a reselect of the current tab. The stack change
     * comes before currentId is updated, and currentId is set before setToolbarConfiguration,
     * which reads the fragment on top of currentId.
     */
    fun navigateToRootPage(nextId: String) {
        val animation = getAnimation(currentId, nextId)

        // Reselecting the current tab: a lone root fragment scrolls to top, and a deeper stack is
        // cut back to its root, with every popped fragment removed.
        if (nextId == currentId) {
            val list = stackFragment.getStack(nextId)
            // A stack holding only its root has nothing to pop. In that case the root scrolls to
            // top if it can, and the method returns early without touching the toolbar
            // configuration.
            if (list.size == 1) {
                if (list[0] is ScrollableFragment) {
                    (list[0] as ScrollableFragment).scrollToTop()
                }
                showToolbar()
                return
            }

            // clearStack returns the fragments it dropped, and each one is removed from the
            // FragmentManager here.
            val popList = stackFragment.clearStack(nextId)
            val transaction = supportFragmentManager.beginTransaction()
            for (fragment in popList) {
                transaction.remove(fragment)
            }

            transaction.show(stackFragment.getStack(nextId).last()).commit()
        } else {

            sendUsageIfNeeded(nextId)

            // Shows the top fragment of the target tab, so the user returns to the screen they
            // last left deep in that tab.
            val fragment = stackFragment.getStack(nextId).last()

            supportFragmentManager.beginTransaction()
                .setCustomAnimations(animation._in, animation._out)
                .hide(stackFragment.getCurrentFragment(currentId))
                .show(fragment)
                .commit()
        }
        currentId = nextId

        setToolbarConfiguration()
        showToolbar()
    }

    /**
     * Reports an Open usage event only when the pitchbook tab is entered; other tabs send nothing.
     */
    private fun sendUsageIfNeeded(nextId: String) {
        // send necessary usage data
        if (nextId == "pitchbook") {
            PitchbookEvent()
                    .withType(PitchbookEvent.Type.Open)
                    .report()
        }
    }

    fun showToolbar() {
        binding.appbar?.setExpanded(true, true)
    }

    /**
     * Pushes a fragment onto the current tab. The hide is built from the stack before the stack is
     * updated, so it hides the fragment that was on top before this call. A fragment that is
     * already added is shown and moved to the front; a new one is added to the container and
     * pushed.
     */
    fun navigateTo(fragment: Fragment) {
        if (fragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .show(fragment)
                .hide(stackFragment.getCurrentFragment(currentId))
                .commit()

            stackFragment.bringToFront(currentId, fragment)
        } else {
            supportFragmentManager.beginTransaction()
                .hide(stackFragment.getCurrentFragment(currentId))
                .add(R.id.mainNavigationFragment, fragment)
                .commit()

            stackFragment.addToStack(currentId, fragment)
        }

        setToolbarConfiguration()
        showToolbar()
    }

    /**
     * Unknown item ids fall back to "home".
     */
    private fun getItemId(id: Int): String {
        return when (id) {
            R.id.navigation_home -> "home"
            R.id.navigation_my_saved -> "mySaved"
            R.id.navigation_pitchbook -> "pitchbook"
            R.id.navigation_menu -> "menu"
            R.id.navigation_email_subscriptions -> "emailSubscriptions"

            else -> "home"
        }
    }

    /**
     * Picks the slide direction from tab order. For example, moving from "menu" (4) to "home" (1):
     * 1 < 4, so the new page slides in from the left. Equal values and moves to a higher tab slide
     * in from the right.
     */
    private fun getAnimation(currentId: String, nextId: String): Animation {
        if (currentId == nextId) {
            Animation(androidx.appcompat.R.anim.abc_fade_in, androidx.appcompat.R.anim.abc_fade_out)
        }

        if (getAnimValue(nextId) < getAnimValue(currentId)) {
            return Animation(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
        }

        return Animation(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
    }

    /**
     * Order of the tabs used for slide direction; unknown keys rank 0, below every tab.
     */
    private fun getAnimValue(value: String): Int {
        return when (value) {
            "home" -> 1
            "pitchbook" -> 2
            "mySaved" -> 3
            "menu" -> 4
            "emailSubscriptions" -> 5

            else -> 0
        }
    }

    /**
     * The top fragment gets the first chance to consume back. A fragment without BackPressHandling
     * makes the cast throw; that is reported, and the stack handling below still runs.
     */
    override fun onBackPressed() {
        try {
            if ((stackFragment.getCurrentFragment(currentId) as BackPressHandling).onBackPressed()) {
                return
            }
        } catch (ex: java.lang.Exception) {
            crashReportingInteractor.report(ex)
        }

        val list = stackFragment.getStack(currentId)
        // A deeper stack pops one fragment. popFragment receives the list before removeLastItem
        // shortens it. When only the root is left, the default back behaviour runs.
        if (list.size > 1) {
            supportFragmentManager
                .beginTransaction()
                .popFragment(list)
                .commit()

            stackFragment.removeLastItem(currentId)
            setToolbarConfiguration()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow behaves like the system back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun reloadConfiguration() {
        setToolbarConfiguration()
    }

    /**
     * Applies the configuration of the fragment on top of the current tab to the whole screen
     * chrome, then tells the fragment through onConfigurationChanged. An exception at any step is
     * reported, and the remaining steps are skipped.
     */
    private fun setToolbarConfiguration() {

        try {
            val fragmentConfiguration = (stackFragment.getCurrentFragment(currentId) as IFragmentConfiguration)
            val configuration = fragmentConfiguration.getConfiguration()

            binding.bottomNavigationView.run {
                visibility = if (configuration.showBottomBar) View.VISIBLE else View.GONE
            }

            binding.toolbar.run {
                visibility = if (configuration.shouldShowToolbar) View.VISIBLE else View.GONE
                (layoutParams as AppBarLayout.LayoutParams).run {
                    // When following scroll, the toolbar scrolls away with content, comes back on
                    // any upward scroll (ENTER_ALWAYS), and snaps fully open or closed. Otherwise
                    // it stays fixed.
                    scrollFlags =
                        if (configuration.toolbarShouldFollowScroll) (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP) else AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                }
            }

            // ScrollingViewBehavior places the content below the app bar. With the toolbar hidden,
            // no behaviour is set, so the content is laid out without that offset.
            binding.fragmentPlaceholder.behaviour =
                if (configuration.shouldShowToolbar) AppBarLayout.ScrollingViewBehavior() else null

            val toolbarSectionPageView = findViewById<View>(R.id.toolbar_section_page_container)
            val toolbarSearchView = findViewById<View>(R.id.toolbar_search_container)

            val pitchBookTollbarSearchView = findViewById<View>(R.id.pitchbook_toolbar_search_container)

            setupBackground(configuration)
            setupSearchViewVisibility(
                configuration,
                toolbarSectionPageView,
                toolbarSearchView,
                pitchBookTollbarSearchView
            )
            setupLogoOrTitleVisibility(configuration)
            setupToolbarInsets(configuration)

            supportActionBar?.run { setDisplayHomeAsUpEnabled(configuration.shouldShowBackButton) }
            binding.toolbar.navigationIcon?.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    configuration.backButtonColor,
                    BlendModeCompat.SRC_ATOP
                )
            )

            fragmentConfiguration.onConfigurationChanged()
        } catch (e: Exception){
            crashReportingInteractor.report(e)
        }
    }

    /**
     * Method sets correct values for toolbar insets, in order to show tabs and titles correctly and knowing
     * fragment's configuration.
     */
    private fun setupToolbarInsets(configuration: FragmentConfiguration) {
        // Unregisters the listener from the previous call before any new one is added.
        titleLayoutListener?.let { binding.toolbarTitle.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        titleLayoutListener = null

        // Pitchbook search gets a 100 px start inset and no end inset, leaving room at the start
        // of the toolbar.
        if (configuration.shouldShowPitchbookSearchInput) {
            binding.toolbar.setContentInsetsRelative(minimumTitleToolbarMargin, 0)
        } else if (configuration.shouldShowSearchInput && configuration.shouldShowBackButton) {


            if (configuration.shouldShowSearchInput) {
                binding.toolbar.setContentInsetsRelative(minimumTitleToolbarMargin, 0)

            } else {
                binding.toolbar.setContentInsetsRelative(
                    minimumTitleToolbarMargin, minimumTitleToolbarMargin
                )
            }
        } else {
            // Uses the same inset on both sides so the title stays centred. For example, start 72
            // and end 0 give 72 on each side.
            val max =
                max(binding.toolbar.contentInsetStartWithNavigation, binding.toolbar.contentInsetEndWithActions)
            binding.toolbar.setContentInsetsRelative(max, max)

            // After each layout pass, if the single-line title's first line is cut with an
            // ellipsis, the insets shrink to 100 px per side to free room for the text. The
            // listener stays registered until the next setupToolbarInsets call.
            if (configuration.singleLine) {
                val listener = ViewTreeObserver.OnGlobalLayoutListener {
                    binding.toolbarTitle.run {
                        if (layout != null && layout.getEllipsisCount(0) > 0) {
                            binding.toolbar.setContentInsetsRelative(
                                minimumTitleToolbarMargin, minimumTitleToolbarMargin
                            )
                            invalidate()
                            requestLayout()
                        }
                    }
                }
                titleLayoutListener = listener
                binding.toolbarTitle.viewTreeObserver.addOnGlobalLayoutListener(listener)
            }
        }
    }

    /**
     * Shows either the logo layout or the title layout, never both. titleColor is a color resource
     * id resolved through ContextCompat.
     */
    private fun setupLogoOrTitleVisibility(configuration: FragmentConfiguration) {


        if (configuration.showLogo) {
            binding.toolbarWithImageLayout.visibility = View.VISIBLE
            binding.toolbarWithTitleLayout.visibility = View.GONE

        } else {
            binding.toolbarWithImageLayout.visibility = View.GONE
            binding.toolbarWithTitleLayout.visibility = View.VISIBLE

            binding.toolbarTitle.run {
                isSingleLine = configuration.singleLine
                text = configuration.toolbarTitle
                setTextColor(ContextCompat.getColor(this@NavigationActivity, configuration.titleColor))
            }
        }
    }

    /**
     * Exactly one of the three toolbar areas is left visible. If both search flags are set, the
     * regular search input wins over the pitchbook one.
     */
    private fun setupSearchViewVisibility(
        configuration: FragmentConfiguration,
        toolbarSectionPageView: View,
        toolbarSearchView: View,
        pitchbookToolbarSearchView: View
    ) {

        if (configuration.shouldShowSearchInput) {
            toolbarSectionPageView.visibility = View.GONE
            toolbarSearchView.visibility = View.VISIBLE

            val toolbarHintContainer = findViewById<SearchView>(R.id.toolbar_search_input)
            // The hint is set on each configuration change because each fragment supplies its own
            // query hint.
            toolbarHintContainer.queryHint = configuration.queryHint.getStringRes()
            // we don't want pitchbook view
            pitchbookToolbarSearchView.visibility = View.GONE
        } else if (configuration.shouldShowPitchbookSearchInput) {
            toolbarSectionPageView.visibility = View.GONE
            toolbarSearchView.visibility = View.GONE
            pitchbookToolbarSearchView.visibility = View.VISIBLE
        } else {
            toolbarSearchView.visibility = View.GONE
            toolbarSectionPageView.visibility = View.VISIBLE

            pitchbookToolbarSearchView.visibility = View.GONE
        }
    }

    /**
     * toolbarBackgroundId is used in two ways. With the toolbar hidden, it is read as a color for
     * the status bar. With the toolbar shown, it is read as a drawable: the status bar becomes
     * transparent and the same drawable is set on the window and the toolbar, so it shows behind
     * the status bar too.
     */
    private fun setupBackground(configuration: FragmentConfiguration) {
        configuration.toolbarBackgroundId?.let {
            if (!configuration.shouldShowToolbar) {
                window.statusBarColor = ContextCompat.getColor(this@NavigationActivity, it)
            } else {
                val drawable = getDrawable(it)
                window.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT

                window.setBackgroundDrawable(drawable);
                binding.toolbar.background = drawable
            }
        } ?: run {
            val typedValue = TypedValue()
            binding.toolbar.background = null

            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            window.statusBarColor = typedValue.data
        }

        // Controls whether status bar icons are drawn dark (light appearance) or light, using the
        // configuration's lightStatusBar flag.
        val wic = WindowInsetsControllerCompat(window, window.decorView)

        with(wic) {
            // Set to light first, then apply the configured appearance
            isAppearanceLightStatusBars = true

            isAppearanceLightStatusBars = configuration.lightStatusBar
        }
    }

    /**
     * Pair of animation resource ids passed to setCustomAnimations: _in for the fragment being
     * shown, _out for the one being hidden.
     */
    class Animation(var _in: Int = 0, var _out: Int = 0)

    override val screenHeightDp: Int
        get() = screenSizeDp().y

    /**
     * Read once when the activity is constructed. searchView and toolbar below are looked up on
     * each access, so they only work after onCreate has set the content view.
     */
    override val searchViewSupportFragmentManager: FragmentManager = this.supportFragmentManager
    override val searchView: SearchView
        get() = findViewById(R.id.toolbar_search_input)
    override val toolbar: Toolbar
        get() = findViewById(R.id.toolbar)
}
