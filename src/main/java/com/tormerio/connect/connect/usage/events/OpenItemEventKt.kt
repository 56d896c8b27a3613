/*
 * Derives a document's usage type from its group type, lowercased with spaces turned into
 * underscores, or "document" or "featured_document" when the group type is empty or "none".
 */
@file:JvmName("OpenItemEventKt")

package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.models.document.Document

fun Document.getUsageFriendlyType() = if (groupType.isNullOrEmpty() || groupType == "none") "${if (isFeatured) "featured_" else ""}document" else groupType!!.lowercase().replace(" ", "_")
