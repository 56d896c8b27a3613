/*
 * Supplies fixed identifier strings for each of the five IResourceProvider properties, so the
 * values never vary between calls.
 */
package com.tormerio.connect.connect.providers

class MockResourceProvider: IResourceProvider {
    override val riskToolId: String = "Risk_RiskTool"
    override val riskMapToolId: String = "RiskMap_Tool"
    override val documents: String = "Documents"
    override val headlineAnalysisId: String = "Risk_HeadlineAnalysis"
    override val intelligenceEventId: String = "Risk_IntelligenceEvent"
}
