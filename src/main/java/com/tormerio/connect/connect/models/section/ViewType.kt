/*
 * Lists the kinds of screen a Section can show, each with a string value. Most values repeat the
 * constant's name, and Search.value also serves as the title of search and saved-search sections.
 */
package com.tormerio.connect.connect.models.section

enum class ViewType(val value : String) {
    Section("Section"),
    Home("Home"),
    Search("Search"),
    SectionWithoutSearch("SectionWithoutSearch"),
    HeadlineAnalysis("HeadlineAnalysis"),
    MyConnect("MyConnect"),
    MySaved("MySaved"),
    Notifications("Notifications"),
    RecentlyViewed("RecentlyViewed"),
    RiskRatings("RiskRatings"),
    Map("Map"),
    /**
     * The only value that differs from its constant's name, containing spaces and a dash.
     */
    RiskRatingsMap("RiskRatings - Map"),
    SavedSearch("SavedSearch"),
    EmailSubscriptions("EmailSubscriptions"),
    EmailSubscriptionsImmediate("EmailSubscriptionsImmediate"),
    EmailSubscriptionsDaily("EmailSubscriptionsDaily"),
    EmailSubscriptionsWeekly("EmailSubscriptionsWeekly"),
    MyEmailSubscriptions("MyEmailSubscriptions"),
    MyEmailSubscriptionsImmediate("MyEmailSubscriptionsImmediate"),
    MyEmailSubscriptionsDaily("MyEmailSubscriptionsDaily"),
    MyEmailSubscriptionsWeekly("MyEmailSubscriptionsWeekly"),
}
