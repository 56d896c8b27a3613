/*
 * Declares reading and replacing the stored recently-viewed documents. Reads return an Observable
 * list of Documents, writes take database entities, and documentViewed streams viewed documents.
 */
package com.tormerio.connect.connect.providers.DocumentListProviders

import com.tormerio.connect.connect.database.RecentDocumentEntity
import com.tormerio.connect.connect.models.document.BaseDocument
import com.tormerio.connect.connect.models.document.Document

import io.reactivex.Observable

interface IRecentlyViewedProvider {
    var documentViewed: Observable<BaseDocument>
    fun getRecentlyViewed(): Observable<List<Document>>
    fun updateRecentlyViewed(documentsAsEntities: List<RecentDocumentEntity>)
}
