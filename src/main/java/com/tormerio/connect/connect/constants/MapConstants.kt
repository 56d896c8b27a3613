/*
 * Display labels and key strings for the map's layer, topic and published-date filters, plus a
 * list of country names.
 */
package com.tormerio.connect.connect.constants

object MapConstants
{
	const val TERRORISM_LABEL = "Terrorism"
	const val CRIME_LABEL = "Crime"
	const val TERRORIST_TARGETS_LABEL = "Terrorist Targets"
	const val WAR_LABEL = "War"
	const val POLITICAL_VIOLENCE_LABEL = "Political Violence"
	const val CIVIL_UNREST_LABEL = "Civil Unrest"
	const val INTELLIGENCE_EVENTS_LABEL = "Intelligence Events"
	const val RESEARCH_AND_ANALYSIS_LABEL = "Research and Analysis"
	const val NONE_LABEL = "None"
	const val ALL_SECURITY_LABEL = "All Security"
	const val SERVICES_LABEL = "Services"
	const val TOPIC_AND_CONCEPT_LABEL = "Topic & Concept"
	const val TOPIC_AND_CONCEPT_LABEL_VALUE = "TopicAndConcept"
	const val TOPIC_AND_CONCEPT_LABEL_ALL = "All topics"
	const val PUBLISHED_DATE_LABEL = "Published"
	const val PUBLISHED_DATE_LABEL_VALUE = "PublishedDate"
	const val PUBLISHED_DATE_LABEL_ALL = "All dates"
	const val LAYERS_LABEL = "Layers"
	const val DATES_LABEL = "Dates"

	//Other
	const val TERRORIST_TARGETS_SHORTER = "TerroristTarget"
	// These are camel-case forms of the matching labels with the spaces removed; for example,
	// "Terrorist Targets" becomes "TerroristTarget".
	const val INTELLIGENCE_EVENTS_SHORTER = "IntelligenceEvent"
	const val RESEARCH_AND_ANALYSIS_SHORTER = "ResearchAndAnalysis"
	const val FILTERS_UPDATED = "FiltersUpdated"
	const val SIMPLE_SELECTION = "SimpleSelection"
	const val NON_SEARCH_FILTER = "NoneSearchFilter"

	// Typed as a read-only List, although it is built as an ArrayList. It holds several spellings
	// of each place, and since the strings are plain literals, any lookup must use exactly one of
	// these forms.
	val notSavableRecentCountriesName: List<String> = arrayListOf("Taiwan", "Taiwan, China", "Hong Kong", "Hong Kong SAR", "Hong Kong, China", "Macao", "Macao SAR", "Macao, China", "Macau", "Macau SAR", "Macau, China")
}
