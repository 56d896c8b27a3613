/*
 * Converts a Document into a MyConnect add-item context and copies fields from an add-item
 * response back onto a Document; JvmName fixes the class name seen from Java.
 */
@file:JvmName("MyConnectProviderKt")

package com.tormerio.connect.connect.providers.DocumentListProviders

import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.mysaved.MyConnectAddItemContext
import com.tormerio.connect.connect.models.mysaved.MyConnectAddItemResponse

internal fun Document.toMyConnectAddItemContext(): MyConnectAddItemContext {
    return MyConnectAddItemContext(
        source,
        sourceId.toInt(),
        publicationValue
    )
}

internal fun Document.merge(mySavedData: MyConnectAddItemResponse) {
    mySavedItemId = mySavedData.mySavedItemId

    // The title is replaced with publicationTitle only when publicationValue is non-null;
    // otherwise only mySavedItemId changes.
    publicationValue?.let {
        title = publicationTitle
    }
}
