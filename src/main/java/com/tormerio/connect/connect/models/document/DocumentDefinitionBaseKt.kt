/*
 * Matches two BaseDocument objects by source and sourceId, or by a publicationValue that is not
 * empty.
 */
@file:JvmName("DocumentDefinitionBaseKt")

package com.tormerio.connect.connect.models.document

fun BaseDocument.equalsByKey(other:BaseDocument):Boolean = source == other.source && sourceId == other.sourceId

fun BaseDocument.equalByPublicationValue(other:BaseDocument):Boolean = !publicationValue.isNullOrEmpty() && publicationValue == other.publicationValue
