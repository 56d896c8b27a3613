/*
 * Shows a list of tab sections in a ViewPager linked to a TabLayout. Toolbar configuration, back
 * presses, configuration changes and scroll-to-top go to the tab fragment now on screen. When no
 * such tab can be found, the parent sector behaviour runs instead. The current tab is found by
 * asking the pager adapter for the item at the current index. Each page selection asks the
 * navigator to reload configuration. The binding exists only between onCreateView and
 * onDestroyView, so the tab lookups return null outside that window.
 */
package com.tormerio.connect.connect.fragments.fragment_with_tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tormerio.connect.connect.activities.ScrollableFragment
import com.tormerio.connect.connect.databinding.FragmentWithTabsBinding
import com.tormerio.connect.connect.extensions.navigator
import com.tormerio.connect.connect.fragments.BaseSectorFragment
import com.tormerio.connect.connect.fragments.ConnectUsageSectorFragment
import com.tormerio.connect.connect.fragments.FragmentConfiguration
import com.tormerio.connect.connect.fragments.IFragmentConfiguration
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId

class FragmentWithTabs (var fragmentSection: Section, var tabs: ArrayList<Section>) : ConnectUsageSectorFragment(
    fragmentSection
), IFragmentConfiguration,
    ScrollableFragment {
    /**
     * The setter drops any assigned value, so the path is always read from section.
     */
    override var connectPath: String
        get() = section.connectPath
        set(value) {}

    /**
     * The id comes from the section of the visible tab, but the view model returns null on its
     * first call whatever tab is shown.
     */
    override val usageScreenId: UsageScreenId? get() {
        val fragment = currentSectorFragment
        val section = fragment?.section
        return viewModel.getUsageScreenId(section)
    }

    private var view: FragmentWithTabsBinding? = null

    lateinit var fragmentAdapter: FragmentTabsAdapter

    private val viewModel = FragmentWithTabsViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The options menu is enabled for every section type except MyConnect and
        // EmailSubscriptions.
        setHasOptionsMenu(section.type != ViewType.MyConnect && section.type != ViewType.EmailSubscriptions)

        view = FragmentWithTabsBinding.inflate(inflater, container, false)

        // childFragmentManager makes the tab fragments children of this fragment, so they live and
        // are restored within it.
        fragmentAdapter = FragmentTabsAdapter(childFragmentManager, this, tabs)
        val viewPagerMain = view?.viewpagerMain

        viewPagerMain?.adapter = fragmentAdapter
        // Up to three pages on each side of the current one stay alive, so switching between
        // nearby tabs does not recreate them.
        viewPagerMain?.offscreenPageLimit = 3

        view?.tabsMain?.setupWithViewPager(viewPagerMain)

        reloadToolbarConfigOnTabChange(viewPagerMain)

        if (section.type == ViewType.MyConnect)
            view?.tabsMain?.tabMode = TabLayout.MODE_SCROLLABLE

        return view?.root
    }

    private fun reloadToolbarConfigOnTabChange(viewPagerMain: ViewPager?) {
        viewPagerMain?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Only a completed selection triggers the reload; scroll progress and scroll state
                // changes are ignored.
                navigator().reloadConfiguration()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun getConfiguration(): FragmentConfiguration {
        return getCurrentTabConfigWithEnforcedParentFragmentTitle()
    }

    /**
     * Starts from the current tab's configuration, or the parent's own when no tab is found, and
     * in both cases replaces the toolbar title with the parent's title.
     */
    private fun getCurrentTabConfigWithEnforcedParentFragmentTitle(): FragmentConfiguration {
        val parentConfig = super.getConfiguration()
        return (currentSectorFragment?.getConfiguration() ?: parentConfig).apply {
            toolbarTitle = parentConfig.toolbarTitle
        }
    }

    override fun onConfigurationChanged() {
        // When a tab is found, only the tab handles the change and the parent handler is skipped.
        currentSectorFragment?.onConfigurationChanged() ?: super<ConnectUsageSectorFragment>.onConfigurationChanged()
    }

    override fun onBackPressed(): Boolean {
        // A found tab's answer is returned even when it is false; the parent decides only when no
        // tab is found.
        return currentSectorFragment?.onBackPressed() ?: super.onBackPressed()
    }

    override fun onNavigateKeyword(keyword: String) {
    }

    override fun onSearchRequested() {
    }

    private val currentSectorFragment: BaseSectorFragment?
        get() = try {
            view?.let {
                // instantiateItem at the current index returns that position's fragment; a
                // fragment that is not a BaseSectorFragment yields null.
                it.viewpagerMain.adapter?.instantiateItem(it.viewpagerMain, it.viewpagerMain.currentItem) as? BaseSectorFragment
            }
        } catch (ex: Exception) {
            // Any failure in the lookup is reported and treated as "no current tab".
            crashReportingInteractor.report(ex)
            null
        }

    private val currentScrollableFragment: ScrollableFragment?
        get() = try {
            view?.let {
                // Same lookup as currentSectorFragment, but cast to ScrollableFragment, so a tab
                // without scrolling support makes scrollToTop do nothing.
                it.viewpagerMain.adapter?.instantiateItem(it.viewpagerMain, it.viewpagerMain.currentItem) as? ScrollableFragment
            }
        } catch (ex: Exception) {
            crashReportingInteractor.report(ex)
            null
        }

    override fun scrollToTop() {
        currentScrollableFragment?.scrollToTop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes both tab lookups return null after the view is gone.
        view = null
    }
}
