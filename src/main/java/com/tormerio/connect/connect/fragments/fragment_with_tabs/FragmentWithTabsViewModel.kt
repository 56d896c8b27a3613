/*
 * Maps the section of the visible tab to a usage screen id. Three view types map directly. Other
 * sections are matched by menu item id against ids from the injected resource provider, and any
 * remaining section gives null.
 */
package com.tormerio.connect.connect.fragments.fragment_with_tabs

import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType
import com.tormerio.connect.connect.providers.IResourceProvider
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import javax.inject.Inject

class FragmentWithTabsViewModel {
    @Inject
    lateinit var resourceProvider: IResourceProvider

    /**
     * The first call always returns null and clears this flag, so the initial query never reports
     * a screen.
     */
    private var isInitial: Boolean = true

    init {
        // Injection happens in the constructor, so resourceProvider is set before any call.
        DaggerContainer.connectComponent.inject(this)
    }

    fun getUsageScreenId(currentSection: Section?): UsageScreenId? {
        if (isInitial) {
            isInitial = false
            return null
        }

        return if (currentSection != null) {
            when (currentSection.type) {
                ViewType.MySaved -> UsageScreenId.MySaved
                ViewType.RecentlyViewed -> UsageScreenId.RecentlyViewed
                ViewType.Notifications -> UsageScreenId.Notifications
                else -> {
                    // For example, a section whose menuItemId equals headlineAnalysisId maps to
                    // RiskHeadlineAnalysis.
                    when (currentSection.menuItemId) {
                        resourceProvider.headlineAnalysisId -> UsageScreenId.RiskHeadlineAnalysis
                        resourceProvider.intelligenceEventId -> UsageScreenId.RiskIntelligenceEvents
                        else -> null
                    }
                }
            }
        } else {
            null
        }
    }
}
