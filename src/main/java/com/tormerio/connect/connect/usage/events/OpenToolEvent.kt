/*
 * Builds the "open" event for a tool, with the type resolved from a tool name and the screen
 * chosen from ScreenType. Construction injects the crash reporter, which the type builders need
 * when a name cannot be resolved. In that case the error is reported and the type is set to an
 * empty string instead of being thrown.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.extensions.removeDoubledUnderscores
import com.tormerio.connect.connect.extensions.removeNotNeededCharacters
import com.tormerio.connect.connect.extensions.toCamelCase
import com.tormerio.connect.connect.extensions.toSnakeCase
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor

import javax.inject.Inject

class OpenToolEvent : OpenItemEvent() {

    @Inject
    lateinit var crashReportingInteractor: ICrashReportingInteractor

    enum class ToolType(val value: String) {
        Map("tool_map"),
        RiskRatings("tool_risk_ratings"),
        DataBrowser("tool")
    }

    enum class ScreenType(val value: String) {
        Menu("menu"),
        IntelligenceEvents("intelligence_events"),
        TerroristsTargets("terrorists_targets"),
        ArticleViewer("article_viewer"),
        RiskRatingsTool("risk_ratings")
    }

    init {
        // Must run before withToolName or withDataBrowserToolName, because their catch blocks use
        // the lateinit crash reporter.
        DaggerContainer.connectComponent.inject(this)
    }

    fun withToolName(toolName: String) = apply {
        try {
            // The name is camel-cased and capitalized to match a constant name, so a name that
            // becomes RiskRatings gives "tool_risk_ratings". valueOf throws for names with no
            // matching constant, and the catch handles that.
            withType(ToolType.valueOf("${toolName.toCamelCase().capitalize()}").value)
        } catch (e: Exception) {
            crashReportingInteractor.report(e)
            withType("")
        }
    }

    fun withDataBrowserToolName(toolName: String) = apply {
        try {
            // Data browser tools share the plain "tool" prefix, followed by the mapped data set
            // name.
            withType("${ToolType.DataBrowser.value}_${DataBrowserEvent.mapDataSetName(toolName)}"
                .toSnakeCase()
                .removeNotNeededCharacters()
                .removeDoubledUnderscores())
        } catch (e: Exception) {
            crashReportingInteractor.report(e)
            withType("")
        }
    }

    fun withScreen(screenType: ScreenType) = apply { withScreen(screenType.value) }
}
