/*
 * Maps a Section to the section name that Firebase usage events use.
 */
package com.tormerio.connect.connect.usage.firebase_usage

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.models.section.Section

object FirebaseUsageSectionHelper {
    fun getSectionName(section: Section): String {
        // An empty title and the title "Search" both become "Home".
        val sectionName = if (section.title.isEmpty() || section.title == "Search") {
            "Home"
        } else {
            section.title
        }
        // The two risk titles are compared with localized string resources, and a match gets a
        // "Risk - " prefix.
        return if (sectionName == getStringRes(R.string.title_headline_analysis) || sectionName == getStringRes(R.string.title_intelligence_events)) {
            "Risk - $sectionName"
        } else {
            sectionName
        }
    }

}
