/*
 * Lists the cell kinds of the document list, each paired with a string value.
 */
package com.tormerio.connect.connect.fragments.document_list.cells

/**
 * The value strings mix lowercase and capitalized forms and often differ from the constant name,
 * for example ArticleParagraph carries Text and ArticleHtml carries WebView.
 */
enum class CellType(val value: String) {
    Simple("simple"),
    WithImage("withImage"),
    WithSummary("withSummary"),
    WithAttachments("withAttachments"),

    ArticleDefault("articleDefault"),

    ArticleHeader("articleHeader"),
    ArticleParagraph("Text"),
    ArticleInlineTable("InlineTable"),
    ArticleTableLink("Table"),
    ArticleSpecialTable("SpecialTable"),
    ArticleHtml("WebView"),
    ArticleLink("Link"),
    ArticleImage("Image"),
    ArticleVideo("Video"),
    ArticleAuthor("Author"),
    ArticleExternalDynamicObject("ExternalDynamicObject"),
    ArticleInfogram("infogram"),
    ArticleTableau("tableau"),

    GroupCarousel("groupCarousel"),

    IntelligenceEvent("intelligenceEvent"),
    TerroristTarget("terroristTarget"),
    CostAndPrices("withCostAndPrices"),
    WithVideo("withVideo"),
    ResearchAndAnalysis("researchAndAnalysis"),
    ResearchAndAnalysisMapAlert("ResearchAndAnalysisMapAlert"),
    SecurityAlert("securityAlert"),
    SecurityAlertFooter("SecurityAlertFooter"),
    IntelligenceMapEvent("intelligenceMapEvent"),
    TerroristMapTarget("terroristMapTarget"),

    ArticleFeedback("Feedback"),
    MySaved("MySaved"),
}
