/*
 * Stores the recently-viewed list in the app database. Reads deserialize each stored entity's JSON
 * into a Document on an IO scheduler and fall back to an empty list on error. Writes replace the
 * entire table synchronously.
 */
package com.tormerio.connect.connect.providers.DocumentListProviders

import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.database.AppDatabase
import com.tormerio.connect.connect.database.RecentDocumentEntity
import com.tormerio.connect.connect.helpers.JsonHelper
import com.tormerio.connect.connect.models.document.BaseDocument
import com.tormerio.connect.connect.models.document.Document

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class RecentlyViewedProvider : IRecentlyViewedProvider {
    val documentViewedSubject: PublishSubject<BaseDocument> = PublishSubject.create()
    override var documentViewed: Observable<BaseDocument> = documentViewedSubject

    override fun getRecentlyViewed(): Observable<List<Document>> {
        // Observable.just evaluates getInstance on the calling thread; subscribeOn moves only the
        // emission and the map step onto Schedulers.io().
        return Observable
            .just(AppDatabase.getInstance(ConnectApp.context))
            .subscribeOn(Schedulers.io())
            .map { db ->
                db.recentDocumentDao().getAll().map {
                    val gson = JsonHelper.fromJson<Document>(it.documentData)
                    gson
                }
            }.onErrorReturn { listOf() }
    }

    override fun updateRecentlyViewed(documentsAsEntities: List<RecentDocumentEntity>) {
        val db = AppDatabase.getInstance(ConnectApp.context).recentDocumentDao()
        // Delete-then-insert replaces rather than merges, so the passed list must be the complete
        // set to keep; both calls run on the caller's thread.
        db.deleteAll()
        db.insertAll(documentsAsEntities)
    }
}
