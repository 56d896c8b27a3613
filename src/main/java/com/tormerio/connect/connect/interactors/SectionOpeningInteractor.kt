/*
 * Builds the fragment for a menu entry: a SectorFragment when the entry has no tabs, otherwise a
 * FragmentWithTabs with one child section for each tab. The parent and child sections are all
 * ViewType.Section and share the entry's workbenchId.
 */
package com.tormerio.connect.connect.interactors

import com.tormerio.connect.connect.fragments.BaseSectorFragment
import com.tormerio.connect.connect.fragments.SectorFragment
import com.tormerio.connect.connect.fragments.fragment_with_tabs.FragmentWithTabs
import com.tormerio.connect.connect.models.menu.MenuElement
import com.tormerio.connect.connect.models.section.Section
import com.tormerio.connect.connect.models.section.ViewType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SectionOpeningInteractor @Inject constructor() {

    fun getFragmentToOpen(menuElement: MenuElement): BaseSectorFragment {
        val section = Section(menuElement.id, menuElement.title, menuElement.workbenchId).apply {
            type = ViewType.Section
        }

        return if (menuElement.tabs.isEmpty()) {
            // connectPath is copied only in the tabless case, and each tab then carries its own
            // path instead.
            section.connectPath = (menuElement.connectPath)

            SectorFragment(section)
        } else {
            // Each tab becomes a section with its own id, title and connectPath, an empty fourth
            // argument and the parent's workbenchId.
            val childSections = menuElement.tabs.map {
                Section(
                    it.id,
                    it.title,
                    menuElement.workbenchId,
                    "",
                    connectPath = it.connectPath,
                    type = ViewType.Section
                )
            }

            FragmentWithTabs(section, ArrayList(childSections))
        }
    }
}
