/*
 * Extends the document list request with the section's saved search id, passing pageSize through
 * as the parent's hits.
 */
package com.tormerio.connect.connect.models.requests

import com.tormerio.connect.connect.models.document.GroupingResult
import com.tormerio.connect.connect.models.section.Section

class SavedSearchDocumentListRequest(section: Section, offset: Long?, pageSize: Int, groupingResults: List<GroupingResult>, searchContextId: String?) :
    DocumentListRequest(section, offset, pageSize, groupingResults, searchContextId) {
    /**
     * Read from the section once, at construction.
     */
    var savedSearchId: Long? = section.savedSearchId
}
