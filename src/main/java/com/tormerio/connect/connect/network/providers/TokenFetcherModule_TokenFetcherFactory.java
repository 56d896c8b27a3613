/*
 * Creates a TokenFetcher from five dependencies: Gson, a header interceptor, a cache interceptor,
 * a cookie manager and an HTTP cache. Construction stores only the module and the providers. get()
 * resolves each provider and forwards the values through the static tokenFetcher helper to the
 * module, whose result must not be null.
 */
package com.tormerio.connect.connect.network.providers;

import com.google.gson.Gson;
import com.tormerio.connect.connect.network.retrofit.TokenFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.Cache;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TokenFetcherModule_TokenFetcherFactory implements Factory<TokenFetcher> {
  // Target of every tokenFetcher call; every get() on this factory shares it.
  private final TokenFetcherModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<CacheInterceptor> cacheInterceptorProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<Cache> cacheProvider;

  public TokenFetcherModule_TokenFetcherFactory(TokenFetcherModule module,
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
  public TokenFetcher get() {
    // Each get() resolves all five providers again, in argument order, before the module is
    // called.
    return tokenFetcher(module, gsonProvider.get(), headerInterceptorProvider.get(), cacheInterceptorProvider.get(), cookieManagerProvider.get(), cacheProvider.get());
  }

  // Same effect as calling the constructor; no provider is resolved here.
  public static TokenFetcherModule_TokenFetcherFactory create(TokenFetcherModule module,
      Provider<Gson> gsonProvider, Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<CacheInterceptor> cacheInterceptorProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<Cache> cacheProvider) {
    return new TokenFetcherModule_TokenFetcherFactory(module, gsonProvider, headerInterceptorProvider, cacheInterceptorProvider, cookieManagerProvider, cacheProvider);
  }

  public static TokenFetcher tokenFetcher(TokenFetcherModule instance, Gson gson,
      HeaderInterceptor headerInterceptor, CacheInterceptor cacheInterceptor,
      CookieManager cookieManager, Cache cache) {
    // Wraps the module's result so that a null becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.tokenFetcher(gson, headerInterceptor, cacheInterceptor, cookieManager, cache));
  }
}
