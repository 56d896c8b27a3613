/*
 * Supplies identifier and label strings from Android string resources through IResourceProvider;
 * each getter resolves its resource id with getStringRes on every read, so nothing is cached and
 * no constructor input is needed.
 */
package com.tormerio.connect.connect.providers

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.extensions.getStringRes

class ResourceProvider : IResourceProvider {
    override val riskToolId: String
        get() = R.string.risk_tool_id.getStringRes()
    override val riskMapToolId: String
        get() = R.string.risk_map_tool_id.getStringRes()
    override val documents: String
        get() = R.string.documents.getStringRes()
    override val headlineAnalysisId: String
        get() = R.string.HeadlineAnalysisId.getStringRes()
    override val intelligenceEventId: String
        get() = R.string.IntelligenceEventId.getStringRes()
}
