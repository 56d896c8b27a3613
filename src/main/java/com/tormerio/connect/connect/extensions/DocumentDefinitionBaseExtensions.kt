/*
 * Gives a document's display date: sourcePublishedDate in friendly form when it is set, else
 * publishedDate only when hasFullText, else an empty string.
 */
package com.tormerio.connect.connect.extensions

import com.tormerio.connect.connect.helpers.DateHelper
import com.tormerio.connect.connect.models.document.DocumentDefinitionBase

fun DocumentDefinitionBase.publishedDateFormated(dateHelper: DateHelper): String {
    return if (sourcePublishedDate.isEmpty()) {
        if (hasFullText) dateHelper.formatDate(publishedDate) else ""
    } else {
        dateHelper.convertToFriendlyDate(sourcePublishedDate, null)
    }
}
