/*
 * Supplies search suggestions from two sources, a local table of recent searches and a remote
 * suggestions endpoint, and records keywords into that table. Database reads and writes are
 * subscribed on the IO scheduler, and each stream closes the database when it completes. Remote
 * results are turned into Suggestion objects and, when non-empty, are kept in a five-entry LRU
 * cache keyed by keyword. The fetcher is injected in init, so it is set before any method can run.
 */
package com.tormerio.connect.connect.fragments.search

import android.util.LruCache
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.database.AppDatabase
import com.tormerio.connect.connect.database.RecentSearch
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.network.events.Either
import com.tormerio.connect.connect.network.extensions.fetch
import com.tormerio.connect.connect.network.retrofit.ApiFetcher
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import javax.inject.Inject

class SearchInteractor(val suggestionsLimit: Int) {

    @Inject
    lateinit var fetcher: ApiFetcher

    private var disposable = CompositeDisposable()

    init {
        DaggerContainer.connectComponent.inject(this)
    }

    /**
     * Keys are exact keyword strings, so "Cat" and "cat" are separate entries; at most five are
     * kept, and the least recently used is evicted first.
     */
    val cache = LruCache<String, List<Suggestion>>(5)

    fun insertKeywordToRecentSearches(keyword: String) {
        val db = AppDatabase.getInstance(ConnectApp.context)

        Observable.just(db)
            .subscribeOn(Schedulers.io())
            .take(1)
            .doOnComplete {
                db.close()
            }
            .subscribe {
                val dao = db.recentSearchesDao()
                // The timestamp is the current time in epoch milliseconds; purgeOlderSearches runs
                // only after this insert and is given suggestionsLimit.
                dao.insert(RecentSearch(keyword, Calendar.getInstance().timeInMillis))
                dao.purgeOlderSearches(suggestionsLimit)
            }
            .addTo(disposable)
    }


    fun getRecentSearchesSuggestions(): Observable<List<Suggestion>> {
        val db = AppDatabase.getInstance(ConnectApp.context)

        return Observable.just(db)
            .subscribeOn(Schedulers.io())
            .map { db.recentSearchesDao().getAll().reversed().toList() }
            .map { it.map { search -> Suggestion(SuggestionSource.recentSearches, search.keyword) } }
            .doOnComplete { db.close() }
    }

    fun getConnectSuggestions(keyword: String): Observable<List<Suggestion>> {
        // A cache hit returns at once without touching the network.
        cache[keyword]?.let {
            return Observable.just(it)
        }

        // Failures and non-list data both become an empty list, and empty lists are never cached,
        // so the same keyword is fetched again next time.
        return fetcher.getSuggestions(SuggestionRequestContext(suggestionsLimit, keyword))
            .fetch()
            .take(1)
            .map { res ->
                when (res) {
                    is Either.Success -> {
                        (res.data as? List<ConnectSuggestion>)?.map { connectSearch -> Suggestion(SuggestionSource.connect, connectSearch.keyword) }
                            ?: listOf()
                    }
                    is Either.Failure -> listOf()
                }
            }
            .doOnNext { it ->
                if (it.isNotEmpty()) {
                    cache.put(keyword, it)
                }
            }
    }
}
