/*
 * A pager adapter that turns each Section in sections into a tab fragment chosen by the section's
 * ViewType. It shares two view models among all the email-subscription and my-email-subscription
 * pages it creates, so those tabs work on the same data. The init block creates the MyConnect
 * fragment or the immediate EmailSubscriptions fragment ahead of time, depending on the owning
 * tab's section type. getItem then returns that same instance each time it is called. Most other
 * types get a new fragment per call. The nested MyEmailSubscriptions page is a FragmentWithTabs
 * built once.
 */
package com.tormerio.connect.connect.fragments.fragment_with_tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.LifecycleOwner
import com.tormerio.connect.connect.fragments.MyConnectFragment
import com.tormerio.connect.connect.fragments.NotificationsFragment
import com.tormerio.connect.connect.fragments.RecentlyViewedFragment
import com.tormerio.connect.connect.fragments.SectorFragment
import com.tormerio.connect.connect.fragments.email_subscriptions.EmailSubscriptionsFragment
import com.tormerio.connect.connect.fragments.email_subscriptions.EmailSubscriptionsViewModel
import com.tormerio.connect.connect.fragments.email_subscriptions.MyEmailSubscriptionsFragment
import com.tormerio.connect.connect.fragments.email_subscriptions.MyEmailSubscriptionsViewModel
import com.tormerio.connect.connect.models.email_subscriptions.Frequency
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType

/**
 * fragmentWithTabsDelegate must be a FragmentWithTabs; otherwise the cast in init throws. Because
 * sections is a var, getCount and getPageTitle read whatever list it holds at call time.
 */
class FragmentTabsAdapter(
    fm: FragmentManager,
    fragmentWithTabsDelegate: LifecycleOwner,
    var sections: ArrayList<Section>
) :
    FragmentStatePagerAdapter(fm) {

    /**
     * One instance is passed to the Immediate, Daily and Weekly email subscription fragments.
     */
    private val emailSubscriptionsViewModel = EmailSubscriptionsViewModel()
    private val myEmailSubscriptionsViewModel = MyEmailSubscriptionsViewModel()

    /**
     * This is built once and returned each time a MyEmailSubscriptions section is requested. It
     * carries the immediate, daily and weekly child sections.
     */
    private var myEmailSubscriptionsFragmentWithTabs =
        FragmentWithTabs(
            Section.getEmailSubscriptionsSection(),
            arrayListOf(
                Section.getMyEmailSubscriptionsImmediateSection(),
                Section.getMyEmailSubscriptionsDailySection(),
                Section.getMyEmailSubscriptionsWeeklySection()
            )
        )

    /**
     * These are set only when the owner's type matches in init. For example, requesting a MySaved
     * page when the owner is not MyConnect throws UninitializedPropertyAccessException.
     */
    private lateinit var myConnectFragment: MyConnectFragment
    private lateinit var emailSubscriptionsFragment: EmailSubscriptionsFragment

    init {
        // This loads no matter what the owner's type is.
        myEmailSubscriptionsViewModel.loadData()
        if ((fragmentWithTabsDelegate as FragmentWithTabs).section.type == ViewType.MyConnect) {
            myConnectFragment = MyConnectFragment(
                fragmentWithTabsDelegate,
                Section.getMySavedSection(),
            )
        }
        // After the successful as-cast above, the delegate is smart-cast, so section is read
        // without another cast.
        if (fragmentWithTabsDelegate.section.type == ViewType.EmailSubscriptions) {
            emailSubscriptionsFragment =
                EmailSubscriptionsFragment(
                    Section.getEmailSubscriptionsSection(),
                    Frequency.Immediate,
                    emailSubscriptionsViewModel
                )
            // The load starts after the immediate fragment has been created with this view model.
            emailSubscriptionsViewModel.loadData()
        }
    }

    /**
     * Example: for sections [MySaved, Notifications], position 0 returns the fragment built in
     * init and position 1 a new NotificationsFragment. A position outside sections throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment {
        val section = sections[position]
        return when (section.type) {
            ViewType.MySaved -> myConnectFragment
            ViewType.RecentlyViewed -> RecentlyViewedFragment(section)
            ViewType.Notifications -> NotificationsFragment(section)
            ViewType.EmailSubscriptionsImmediate -> emailSubscriptionsFragment
            ViewType.EmailSubscriptionsDaily -> EmailSubscriptionsFragment(
                section,
                Frequency.Daily,
                emailSubscriptionsViewModel
            )
            ViewType.EmailSubscriptionsWeekly -> EmailSubscriptionsFragment(
                section,
                Frequency.Weekly,
                emailSubscriptionsViewModel
            )
            ViewType.MyEmailSubscriptions -> myEmailSubscriptionsFragmentWithTabs
            ViewType.MyEmailSubscriptionsImmediate -> MyEmailSubscriptionsFragment(
                Section.getEmailSubscriptionsSection(),
                Frequency.Immediate,
                myEmailSubscriptionsViewModel
            )
            ViewType.MyEmailSubscriptionsDaily -> MyEmailSubscriptionsFragment(
                section,
                Frequency.Daily,
                myEmailSubscriptionsViewModel
            )
            ViewType.MyEmailSubscriptionsWeekly -> MyEmailSubscriptionsFragment(
                section,
                Frequency.Weekly,
                myEmailSubscriptionsViewModel
            )
            else -> SectorFragment(section, false, true)
        }
    }

    override fun getCount(): Int {
        return sections.size
    }

    /**
     * The pager shows each tab title straight from its section.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return sections[position].title
    }
}
