/*
 * Provides the ConnectProxyFetcher Retrofit service against Enviroment.proxyUrl. Its client reuses
 * the scoped header and cache interceptors, cookie manager and cache, but carries neither auth
 * interceptor. Proxy calls therefore get no Basic or Bearer header from these interceptors. The
 * retrofit and okHttpClient helpers are plain methods, called once per provided fetcher, and add
 * no bindings to the graph.
 */
package com.tormerio.connect.connect.network.providers

import com.google.gson.Gson
import com.tormerio.connect.connect.network.retrofit.ConnectProxyFetcher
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
class ConnectProxyFetcherModule {
    @ApiFetcherScope
    @Provides
    fun connectProxyFetcher(
            gson: Gson,
            headerInterceptor: HeaderInterceptor,
            cacheInterceptor: CacheInterceptor,
            cookieManager: CookieManager,
            cache: Cache): ConnectProxyFetcher = retrofit(
            okHttpClient(
                    headerInterceptor,
                    cacheInterceptor,
                    cookieManager,
                    cache),
            gson
    ).create(ConnectProxyFetcher::class.java)

    /**
     * The call adapter is registered between the two converters, but only the order of the
     * converters matters, so scalars are still tried before Gson.
     */
    fun retrofit(okHttpClient:OkHttpClient, gson: Gson): Retrofit = Retrofit
            .Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .baseUrl(baseUrl())
            .build()

    private fun okHttpClient(
            headerInterceptor: HeaderInterceptor,
            cacheInterceptor: CacheInterceptor,
            cookieManager: CookieManager,
            cache: Cache ): OkHttpClient = OkHttpClient
            .Builder()
            .protocols(listOf(Protocol.HTTP_1_1))
            .connectTimeout(5L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(5L, TimeUnit.SECONDS)
            .addInterceptor(cacheInterceptor)
            .addInterceptor(headerInterceptor)
            .cookieJar(JavaNetCookieJar(cookieManager))
            .cache(cache)
            .build()

    private fun baseUrl(): String = Enviroment.proxyUrl
}
