/*
 * Holds the table and document for TableViewerActivity and turns the stored HTML fragment into a
 * full page. getTableData makes "/Document/" paths absolute against Enviroment.webBaseUrl and
 * joins each arrow to the word before it with a non-breaking space. It then wraps the result with
 * the CSS from table_css_styles. sendOpenTableUsage reports the open event with the given screen
 * type.
 */
package com.tormerio.connect.connect.activities.article

import androidx.lifecycle.ViewModel
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.TableLinkData
import com.tormerio.connect.connect.network.providers.Enviroment
import com.tormerio.connect.connect.usage.events.OpenTableViewerEvent

class TableViewerViewModel(
    var tableLinkData: TableLinkData,
    var document: Document?,
    private val screenType: OpenTableViewerEvent.ScreenType) : ViewModel() {

    fun getTableData(): String {
        return tableLinkData.htmlContent
            .replace("/Document/", "${Enviroment.webBaseUrl}/Document/")
            .replace(" ➚", "&nbsp;➚")
            .replace(" ➘", "&nbsp;➘")
            .getHtml()
    }

    fun sendOpenTableUsage() {
        OpenTableViewerEvent().withScreen(screenType, document).report()
    }

    private fun String.getHtml() =
        "<html><head><style>${getStringRes(R.string.table_css_styles)}</style></head><body>${this}</body></html>"
}
