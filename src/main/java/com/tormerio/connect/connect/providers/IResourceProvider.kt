/*
 * Lists the five string identifiers that any resource provider must supply.
 */
package com.tormerio.connect.connect.providers

interface IResourceProvider {
    val riskToolId: String
    val riskMapToolId: String
    val documents: String
    val headlineAnalysisId: String
    val intelligenceEventId: String
}
