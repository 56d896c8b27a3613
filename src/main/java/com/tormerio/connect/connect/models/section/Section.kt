/*
 * Describes one navigable screen as a mutable Section record and supplies factories that build
 * each standard screen. Most factories start from a base section (My Connect, email subscriptions
 * or a risk list) and then overwrite title and type. Derived sections therefore inherit the base
 * connectPath, menuItemId and filters. isRisk and isHome classify a section by its title or menu
 * id, and isFolderUnavailableOrNotSelected checks the folder chosen in dynamicFilters against a
 * list of folders.
 */
package com.tormerio.connect.connect.models.section

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.fragments.document_list.createDynamicFilter
import com.tormerio.connect.connect.models.document.DynamicFilter
import com.tormerio.connect.connect.models.document.Filter
import java.util.Locale

/**
 * All fields are var with defaults, so factories can name only the fields they need and adjust the
 * result afterwards. The generated copy is shallow, so dynamicFilters and lastSelectedFilter are
 * shared with the original.
 */
data class Section(
        var menuItemId: String = "",
        var title: String = "",
        var workbenchId: String = "",
        var keyword: String = "",
        var connectPath: String = "",
        var type: ViewType = ViewType.Home,
        var dynamicFilters: List<DynamicFilter> = emptyList(),
        var lastSelectedFilter: Filter? = null,
        var savedSearchId: Long? = null) {

    companion object {
        /**
         * Menu names that isRisk and isHome compare against; home is also upper-cased into the
         * default section's menuItemId.
         */
        const val home = "Home"
        const val headlineAnalysis = "Headline Analysis"
        const val terroristsTargets = "Terrorists Targets"
        const val intelligenceEvents = "Intelligence Events"

        /**
         * menuItemId becomes "HOME", the exact value isHome tests for, and Locale.ROOT keeps that
         * upper-casing independent of the device language.
         */
        fun getDefaultSection(): Section {
            return Section(
                    title = home,
                    menuItemId = home.toUpperCase(Locale.ROOT),
                    workbenchId = "",
                    keyword = "",
                    connectPath = "SmartphoneHome",
                    type = ViewType.Home
            )
        }

        /**
         * The title is ViewType.Search.value, giving "Search", and connectPath stays empty, so the
         * saved search is identified only by savedSearchId.
         */
        fun getSavedSearchSection(searchId: Long): Section {
            return Section(
                    title = ViewType.Search.value,
                    type = ViewType.SavedSearch,
                    savedSearchId = searchId
            )
        }

        /**
         * Base for the My Connect family: the My Saved, Recently Viewed, Notifications and My
         * Email Subscriptions factories call this and keep its connectPath of "Android.MyConnect".
         */
        fun getMyConnectSection(): Section {
            return Section(
                    title = getStringRes(R.string.title_my_connect),
                    type = ViewType.MyConnect,
                    connectPath = "Android.MyConnect"
            )
        }

        /**
         * Each call gets a new Section from getMyConnectSection, so changing title and type here
         * cannot affect other sections.
         */
        fun getMySavedSection(): Section {
            val section = getMyConnectSection()
            section.title = getStringRes(R.string.my_saved)
            section.type = ViewType.MySaved
            return section
        }

        fun getRecentlyViewedSection(): Section {
            val section = getMyConnectSection()
            section.title = getStringRes(R.string.recently_viewed)
            section.type = ViewType.RecentlyViewed
            return section
        }

        fun getNotificationsSection(): Section {
            val section = getMyConnectSection()
            section.title = getStringRes(R.string.notifications)
            section.type = ViewType.Notifications
            return section
        }

        fun getMyEmailSubscriptionsSection(): Section {
            val section = getMyConnectSection()
            section.title = getStringRes(R.string.my_email_notifications)
            section.type = ViewType.MyEmailSubscriptions
            return section
        }

        /**
         * Chains through getMyEmailSubscriptionsSection and getMyConnectSection, so the result
         * still carries connectPath "Android.MyConnect"; the daily and weekly variants below
         * follow the same pattern.
         */
        fun getMyEmailSubscriptionsImmediateSection(): Section {
            val section = getMyEmailSubscriptionsSection()
            section.title = getStringRes(R.string.email_notifications_immediate)
            section.type = ViewType.MyEmailSubscriptionsImmediate
            return section
        }

        fun getMyEmailSubscriptionsDailySection(): Section {
            val section = getMyEmailSubscriptionsSection()
            section.title = getStringRes(R.string.email_notifications_daily)
            section.type = ViewType.MyEmailSubscriptionsDaily
            return section
        }

        fun getMyEmailSubscriptionsWeeklySection(): Section {
            val section = getMyEmailSubscriptionsSection()
            section.title = getStringRes(R.string.email_notifications_weekly)
            section.type = ViewType.MyEmailSubscriptionsWeekly
            return section
        }

        /**
         * Base for the non-personal email subscription screens, whose three frequency variants
         * below keep connectPath "Android.EmailSubscriptions" and change only title and type.
         */
        fun getEmailSubscriptionsSection(): Section {
            return Section(
                    title = getStringRes(R.string.email_notifications),
                    type = ViewType.EmailSubscriptions,
                    connectPath = "Android.EmailSubscriptions"
            )
        }

        fun getEmailSubscriptionsImmediateSection(): Section {
            val section = getEmailSubscriptionsSection()
            section.title = getStringRes(R.string.email_notifications_immediate)
            section.type = ViewType.EmailSubscriptionsImmediate
            return section
        }

        fun getEmailSubscriptionsDailySection(): Section {
            val section = getEmailSubscriptionsSection()
            section.title = getStringRes(R.string.email_notifications_daily)
            section.type = ViewType.EmailSubscriptionsDaily
            return section
        }

        fun getEmailSubscriptionsWeeklySection(): Section {
            val section = getEmailSubscriptionsSection()
            section.title = getStringRes(R.string.email_notifications_weekly)
            section.type = ViewType.EmailSubscriptionsWeekly
            return section
        }

        /**
         * A search limited to one publication: dynamicFilters holds a single filter named
         * "Publication" with the given value, so getPublicationSection("X") yields one filter
         * Publication = X.
         */
        fun getPublicationSection(publicationFilter: String): Section {
            return Section(title = ViewType.Search.value,
                    menuItemId = "",
                    workbenchId = "",
                    keyword = "",
                    connectPath = "Android.Search",
                    type = ViewType.Search,
                    dynamicFilters = listOf(createDynamicFilter("Publication", publicationFilter))
            )
        }

        fun getHeadlineAnalysisSection(): Section {
            return Section(
                    title = getStringRes(R.string.title_headline_analysis),
                    type = ViewType.HeadlineAnalysis,
                    menuItemId = "HeadlineAnalysis"
            )
        }

        /**
         * The three risk list factories share this shape: type RiskRatings, title and menuItemId
         * from string resources, and the caller's filters. itemConnectPath has a default for each
         * list that callers can override.
         */
        fun getIntelligenceEventsRiskRatings(filters: List<DynamicFilter>, itemConnectPath: String = "Android.Risk_IntelligenceEvent"): Section {
            return Section(
                    title = getStringRes(R.string.title_intelligence_events),
                    type = ViewType.RiskRatings,
                    connectPath = itemConnectPath,
                    menuItemId = getStringRes(R.string.IntelligenceEventId),
                    dynamicFilters = filters
            )
        }

        fun getTerroristTargetsSection(filters: List<DynamicFilter>, itemConnectPath: String = "Android.Risk_TerroristTargets"): Section {
            return Section(
                    title = getStringRes(R.string.title_terrorists_targets),
                    type = ViewType.RiskRatings,
                    connectPath = itemConnectPath,
                    menuItemId = getStringRes(R.string.TerroristTargetsId),
                    dynamicFilters = filters
            )
        }

        fun getResearchAndAnalysisSection(filters: List<DynamicFilter>, itemConnectPath: String = "Android.Risk_ResearchAndAnalysis"): Section {
            return Section(
                    title = getStringRes(R.string.title_research_and_analysis),
                    type = ViewType.RiskRatings,
                    connectPath = itemConnectPath,
                    menuItemId = getStringRes(R.string.ResearchAndAnalysisId),
                    dynamicFilters = filters
            )
        }

        /**
         * Keeps the risk list's title, connectPath, menuItemId and filters and changes only type
         * to Map; the other two map factories below do the same.
         */
        fun getIntelligenceEventsRiskMap(filters: List<DynamicFilter>): Section {
            val section = getIntelligenceEventsRiskRatings(filters)
            section.type = ViewType.Map
            return section
        }

        fun getTerroristTargetsRiskMap(filters: List<DynamicFilter>): Section {
            val section = getTerroristTargetsSection(filters)
            section.type = ViewType.Map
            return section
        }

        fun getResearchAndAnalysisRiskMap(filters: List<DynamicFilter>): Section {
            val section = getResearchAndAnalysisSection(filters)
            section.type = ViewType.Map
            return section
        }
    }

    /**
     * Compares title text, not type, against the three constants. The resource-based titles set by
     * the factories give true only if those strings equal the constants.
     */
    val isRisk get() = title == headlineAnalysis || title == terroristsTargets || title == intelligenceEvents
    /**
     * True only when menuItemId is exactly "HOME", as getDefaultSection sets it.
     */
    val isHome get() = menuItemId == home.toUpperCase(Locale.ROOT)

    /**
     * Returns true when there are no dynamic filters at all, or when the chosen folder is not
     * among folders; an empty folders list also gives true.
     */
    fun isFolderUnavailableOrNotSelected(folders: List<Filter>): Boolean {
        if (dynamicFilters.isEmpty()) return true

        // Only the first filter whose name matches the Folders_filter resource is used, and only
        // its first value. If there is no such filter, the compared value is null, so the result
        // is true unless some folder has a null filterParameter.
        val foldersFilter = dynamicFilters.firstOrNull { it.filterName == getStringRes(R.string.Folders_filter) }
        val selectedFolderParameter = foldersFilter?.filterValues?.firstOrNull()?.value
        return folders.none { it.filterParameter == selectedFolderParameter }
    }
}
