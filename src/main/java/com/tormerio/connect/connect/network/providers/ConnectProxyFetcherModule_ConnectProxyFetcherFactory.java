/*
 * Builds a ConnectProxyFetcher on demand by passing five resolved dependencies, along with the
 * module, to the module's connectProxyFetcher method. The constructor and create only store the
 * module and the providers. Nothing is resolved until get() runs. get() reads every provider and
 * then hands the values to the static connectProxyFetcher helper, which calls the module and
 * rejects a null result.
 */
package com.tormerio.connect.connect.network.providers;

import com.google.gson.Gson;
import com.tormerio.connect.connect.network.retrofit.ConnectProxyFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.Cache;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectProxyFetcherModule_ConnectProxyFetcherFactory implements Factory<ConnectProxyFetcher> {
  // Module instance whose connectProxyFetcher method does the real construction; every get() call
  // on this factory shares it.
  private final ConnectProxyFetcherModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<CacheInterceptor> cacheInterceptorProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<Cache> cacheProvider;

  public ConnectProxyFetcherModule_ConnectProxyFetcherFactory(ConnectProxyFetcherModule module,
      Provider<Gson> gsonProvider, Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<CacheInterceptor> cacheInterceptorProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ConnectProxyFetcher get() {
    // Java evaluates arguments left to right, so the providers are asked in the order Gson, header
    // interceptor, cache interceptor, cookie manager, cache. If one of them throws, the later ones
    // are not asked and the module is never called.
    return connectProxyFetcher(module, gsonProvider.get(), headerInterceptorProvider.get(), cacheInterceptorProvider.get(), cookieManagerProvider.get(), cacheProvider.get());
  }

  public static ConnectProxyFetcherModule_ConnectProxyFetcherFactory create(
      ConnectProxyFetcherModule module, Provider<Gson> gsonProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<CacheInterceptor> cacheInterceptorProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<Cache> cacheProvider) {
    return new ConnectProxyFetcherModule_ConnectProxyFetcherFactory(module, gsonProvider, headerInterceptorProvider, cacheInterceptorProvider, cookieManagerProvider, cacheProvider);
  }

  // Can be used without a factory instance by a caller that already holds all five values.
  public static ConnectProxyFetcher connectProxyFetcher(ConnectProxyFetcherModule instance,
      Gson gson, HeaderInterceptor headerInterceptor, CacheInterceptor cacheInterceptor,
      CookieManager cookieManager, Cache cache) {
    // Throws NullPointerException if the module method returns null, so a caller never receives a
    // null fetcher.
    return Preconditions.checkNotNullFromProvides(instance.connectProxyFetcher(gson, headerInterceptor, cacheInterceptor, cookieManager, cache));
  }
}
