/*
 * Provides the AttachmentFetcher Retrofit service on its own client, which mirrors the main API
 * client but allows 180-second reads. It injects the scoped interceptors, cookie manager, cache
 * and Gson from the graph. It feeds them through its own okHttpClient and retrofit builders, so
 * attachments share login state and cache with ApiFetcher but use a separate connection setup. The
 * builders run once per provided fetcher.
 */
package com.tormerio.connect.connect.network.providers

import com.google.gson.Gson
import com.tormerio.connect.connect.network.retrofit.AttachmentFetcher
import dagger.Module
import dagger.Provides
import java.net.CookieManager
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class AttachmentFetcherModule {
    @ApiFetcherScope
    @Provides
    fun attachmentFetcher(
            gson: Gson,
            basicAuthInterceptor: BasicAuthInterceptor,
            oidcAuthInterceptor: OidcAuthInterceptor,
            headerInterceptor: HeaderInterceptor,
            cacheInterceptor: CacheInterceptor,
            cookieManager: CookieManager,
            cache: Cache): AttachmentFetcher = retrofit(
            okHttpClient(
                    basicAuthInterceptor,
                    oidcAuthInterceptor,
                    headerInterceptor,
                    cacheInterceptor,
                    cookieManager,
                    cache),
            gson,
            baseUrl()
    ).create(AttachmentFetcher::class.java)

    fun retrofit(okHttpClient:OkHttpClient, gson: Gson, baseUrl: String): Retrofit = Retrofit
            .Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .build()

    /**
     * Uses the same interceptor order and settings as the main client, except for the 180-second
     * read timeout.
     */
    private fun okHttpClient(
            basicAuthInterceptor: BasicAuthInterceptor,
            oidcAuthInterceptor: OidcAuthInterceptor,
            headerInterceptor: HeaderInterceptor,
            cacheInterceptor: CacheInterceptor,
            cookieManager: CookieManager,
            cache: Cache ): OkHttpClient = OkHttpClient
            .Builder()
            .protocols(listOf(Protocol.HTTP_1_1))
            .connectTimeout(5L, TimeUnit.SECONDS)
            .readTimeout(180L, TimeUnit.SECONDS)
            .writeTimeout(5L, TimeUnit.SECONDS)
            .addInterceptor(basicAuthInterceptor)
            .addInterceptor(oidcAuthInterceptor)
            .addInterceptor(headerInterceptor)
            .addInterceptor(cacheInterceptor)
            .cookieJar(JavaNetCookieJar(cookieManager))
            .cache(cache)
            .build()

    private fun baseUrl(): String = Enviroment.baseUrl
}
