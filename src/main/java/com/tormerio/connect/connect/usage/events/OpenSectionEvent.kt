/*
 * Builds the "open" event for a section entirely at construction, so no builder calls are needed
 * afterwards. The Data's screen type decides both the type and the from_screen parameter.
 * Depending on the case, these draw on the menu element's title or on the section's view type and
 * title.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.fromCamelToSnakeCase
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.extensions.removeDoubledUnderscores
import com.tormerio.connect.connect.extensions.removeNotNeededCharacters
import com.tormerio.connect.connect.extensions.toSnakeCase
import com.tormerio.connect.connect.models.menu.MenuElement
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType

class OpenSectionEvent(val data: Data) : OpenItemEvent() {

    companion object {
        private const val emailAlert = "email_alert"
    }

    /**
     * The menu element is read only for the Menu and NotDefined screen types, and the section only
     * for NotDefined.
     */
    data class Data(val screenType: ScreenType, val menuElement: MenuElement? = null, val section: Section? = null)

    enum class ScreenType(val value: String) {
        NotDefined("not_defined"),
        Menu("menu"),
        HeadlineAnalysis("headline_analysis"),
    }

    /**
     * This runs after the superclass init, so the event name is already set and data, a
     * constructor property, is available.
     */
    init {
        withType(getType())
        withScreen(getScreen())
    }

    private fun getType(): String {
        return when (data.screenType) {
            // Menu and NotDefined both take the type from the menu element's title, as "section_"
            // plus the title, then snake-cased and cleaned. With no menu element the type is an
            // empty string.
            ScreenType.Menu, ScreenType.NotDefined -> getTypeFromMenuElement()
            // HeadlineAnalysis uses the fixed value "section_headline_analysis".
            ScreenType.HeadlineAnalysis -> "${Type.Section.value}_${data.screenType.value}"
        }
    }

    private fun getTypeFromMenuElement(): String {
        return data.menuElement?.run {
            "${Type.Section.value}_${title}"
                .toSnakeCase()
                .removeNotNeededCharacters()
                .removeDoubledUnderscores()
        } ?: ""
    }

    private fun getScreen(): String {
        return when (data.screenType) {
            ScreenType.Menu -> data.screenType.value
            // The headline analysis screen type reports its screen as email_alert.
            ScreenType.HeadlineAnalysis -> emailAlert
            ScreenType.NotDefined -> getScreenFromSection()
        }
    }

    /**
     * Only three cases yield a screen: MyConnect and Home sections, named by their view type, and
     * a section whose title equals the headline analysis string resource, named "section_" plus
     * that title. Every other case, including a null section, gives an empty name.
     */
    private fun getScreenFromSection(): String {
        var screen = ""
        data.section?.let { notNullSection ->
            if (notNullSection.type == ViewType.MyConnect || notNullSection.type == ViewType.Home) {
                screen = notNullSection.type.value.fromCamelToSnakeCase()
            } else {
                if (notNullSection.title == getStringRes(com.tormerio.connect.connect.R.string.title_headline_analysis)) {
                    screen = "${Type.Section.value}_${notNullSection.title}"
                }
            }
        }
        return screen.toSnakeCase().removeNotNeededCharacters().removeDoubledUnderscores()
    }
}
