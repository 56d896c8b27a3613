package com.tormerio.connect.connect.extensions

import java.util.Locale

/**
 * Lowercases and turns every run of whitespace into one underscore: "section_Oil & Gas" gives
 * "section_oil_&_gas". Other characters are left for removeNotNeededCharacters.
 */
fun String.toSnakeCase() = trim().lowercase(Locale.ROOT).replace(Regex("\\s+"), "_")

/**
 * "HeadlineAnalysis" gives "headline_analysis": an underscore goes before each capital that
 * follows a lowercase letter or digit, then everything is lowercased.
 */
fun String.fromCamelToSnakeCase() = replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase(Locale.ROOT)

/**
 * "risk ratings" and "risk_ratings" give "riskRatings": the first word lowercased, each later
 * word capitalized.
 */
fun String.toCamelCase() = split(Regex("[^A-Za-z0-9]+"))
    .filter { it.isNotEmpty() }
    .mapIndexed { index, word ->
        val lower = word.lowercase(Locale.ROOT)
        if (index == 0) lower else lower.replaceFirstChar { it.titlecase(Locale.ROOT) }
    }
    .joinToString("")

/**
 * Keeps only ASCII letters, digits and underscores, the characters analytics names allow.
 */
fun String.removeNotNeededCharacters() = replace(Regex("[^A-Za-z0-9_]"), "")

/**
 * Collapses every run of underscores into one: "oil__gas" gives "oil_gas".
 */
fun String.removeDoubledUnderscores() = replace(Regex("_{2,}"), "_")

fun String.equalsIgnoreCase(other: String?) = equals(other, ignoreCase = true)
