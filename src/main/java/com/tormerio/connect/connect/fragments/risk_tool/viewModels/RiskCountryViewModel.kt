/*
 * Backs a country screen in the risk tool: it builds the country title and translates tab indexes
 * into usage event names. The same index decides both the tab-open event and the screen event.
 * Index 0, 1 and 2 map to the ratings, intelligence events and terrorist targets tabs, and every
 * other index maps to the map tab.
 */
package com.tormerio.connect.connect.fragments.risk_tool.viewModels

import android.text.SpannableString
import android.text.SpannableStringBuilder

import androidx.lifecycle.ViewModel

import com.tormerio.connect.connect.extensions.append
import com.tormerio.connect.connect.extensions.getImageDrawable
import com.tormerio.connect.connect.helpers.spans.CenteredImageSpan
import com.tormerio.connect.connect.models.menu.MenuElement
import com.tormerio.connect.connect.models.risk_tool.RiskCountry
import com.tormerio.connect.connect.usage.events.OpenToolEvent
import com.tormerio.connect.connect.usage.events.RiskToolEvent
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId

class RiskCountryViewModel(model: RiskCountry,
                           var menuElement: MenuElement) : ViewModel(), AppScreenUsageSending {

    val model = model
    override var usageScreenId: UsageScreenId? = UsageScreenId.RisksTool

    /**
     * Rebuilt on every read, so it follows the current drawable and name of the model.
     */
    val title: SpannableString
        get() {
            val spannableStringBuilder = SpannableStringBuilder()
            val drawable = model.getImageDrawable()
            // With a drawable, the title is a single space carrying the image span, then two
            // spaces of padding, then the name. Without one, it is the name alone.
            drawable?.let {
                spannableStringBuilder.append(
                        " ", CenteredImageSpan(it, 10))
                spannableStringBuilder.append("  ")
            }
            spannableStringBuilder.append(model.name)
            return SpannableString.valueOf(spannableStringBuilder)
        }

    fun checkEvent(id: Int): String {
        // The else branch catches every index other than 0 to 2, including negative ones, so an
        // unexpected index is reported as the map tab.
        return when (id) {
            0 -> RiskToolEvent.EventName.RiskOpenTabRiskRatings.value
            1 -> RiskToolEvent.EventName.RiskOpenTabIntEvents.value
            2 -> RiskToolEvent.EventName.RiskOpenTabTerTargets.value
            else -> RiskToolEvent.EventName.RiskOpenTabMap.value
        }
    }

    fun screenEvent(id: Int): String {
        return when (id) {
            0 -> RiskToolEvent.EventName.RiskRatingsScreen.value
            1 -> RiskToolEvent.EventName.RiskRatingsIntelligenceEventsScreen.value
            2 -> RiskToolEvent.EventName.RiskRatingsTerroristTargetScreen.value
            else -> RiskToolEvent.EventName.RiskRatingsMapScreen.value
        }
    }

    /**
     * Reports the tab-open event for the index. Only when that event is the map tab does it also
     * send an open-tool event naming the map and the risk ratings screen.
     */
    fun sendUsage(eventId: Int) {
        checkEvent(eventId).also { event ->
            RiskToolEvent()
                    .withEventName(event)
                    .report()

            if (event == RiskToolEvent.EventName.RiskOpenTabMap.value)
                OpenToolEvent()
                        .withToolName("Map")
                        .withScreen(OpenToolEvent.ScreenType.RiskRatingsTool)
                        .report()
        }
    }

}
