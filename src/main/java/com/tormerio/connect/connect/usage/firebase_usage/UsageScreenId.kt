/*
 * Lists the screen identifiers, each carrying a snake_case string in value. The constants are
 * grouped by area, such as the pitchbook, data browser, risk tool, search and content viewers.
 */
package com.tormerio.connect.connect.usage.firebase_usage

enum class UsageScreenId(val value: String) {
    Login("login"),
    Home("home"),
    MySaved("my_saved"),
    RecentlyViewed("recently_viewed"),
    Notifications("notifications"),
    Menu("menu"),

    PitchbookHome("pitchbook_home"),
    PitchbookSearch("pitchbook_search"),
    PitchbookCard("pitchbook_card"),
    PitchbookElevatorPitch("pitchbook_elevator_pitch"),
    Section("section"),

    DataBrowserFilters("databrowser_filters"),
    DataBrowserResults("databrowser_results"),
    SavedQuery("saved_query"),


    /**
     * The constant names in this group start with RisksTool, while their values start with
     * risk_tool.
     */
    RisksTool("risk_tool"),
    RisksToolSelectCountry("risk_tool_select_country"),
    RisksToolRiskRatings("risk_tool_risk_ratings"),
    RisksToolIntelligenceEvents("risk_tool_intelligence_events"),
    RisksToolTerroristTargets("risk_tool_terrorist_targets"),
    RisksToolResearchAndAnalysis("risk_tool_research_and_analysis"),
    Map("map"),

    Search("search"),
    SearchResults("search_results"),

    ArticleViewer("article_viewer"),
    AttachmentViewer("attachment_viewer"),
    TableViewer("table_viewer"),
    ImageViewer("image_viewer"),
    /**
     * The value drops the Player part of the name and reads video_viewer.
     */
    VideoPlayerViewer("video_viewer"),

    RiskHeadlineAnalysis("risk_headline_analysis"),
    RiskIntelligenceEvents("risk_intelligence_events"),
    RiskSecurityAlerts("risk_security_alerts"),

    ForceUpdate("force_update"),
    Authors("authors"),
    Feedback("feedback"),

    /**
     * Shares the value "risk_headline_analysis" with RiskHeadlineAnalysis, so both produce the
     * same string and a lookup by value cannot tell which constant was meant.
     */
    HeadlineAnalysis("risk_headline_analysis"),

    EmailSubscriptions("email_subscriptions"),
    MyEmailSubscriptions("my_email_subscriptions"),
}
