/*
 * Assembles the OkHttpClient from the module and six inputs: the basic auth, OIDC, header and
 * cache interceptors, a CookieManager and an OkHttp Cache. Each input comes from its own provider,
 * and get resolves all six and passes them to the static okHttpClient helper, which calls the
 * module and rejects a null client.
 */
package com.tormerio.connect.connect.network.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ApiFetcherModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiFetcherModule module;

  // The six provider fields match the module method's parameters one for one. They are stored
  // unresolved, so nothing is built until get runs.
  private final Provider<BasicAuthInterceptor> basicAuthInterceptorProvider;

  private final Provider<OidcAuthInterceptor> oidcAuthInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<CacheInterceptor> cacheInterceptorProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<Cache> cacheProvider;

  public ApiFetcherModule_OkHttpClientFactory(ApiFetcherModule module,
      Provider<BasicAuthInterceptor> basicAuthInterceptorProvider,
      Provider<OidcAuthInterceptor> oidcAuthInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<CacheInterceptor> cacheInterceptorProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.basicAuthInterceptorProvider = basicAuthInterceptorProvider;
    this.oidcAuthInterceptorProvider = oidcAuthInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: basic
    // auth, OIDC, header, cache interceptor, cookie manager, cache. If one throws, the later ones
    // are not called and the module method never runs.
    return okHttpClient(module, basicAuthInterceptorProvider.get(), oidcAuthInterceptorProvider.get(), headerInterceptorProvider.get(), cacheInterceptorProvider.get(), cookieManagerProvider.get(), cacheProvider.get());
  }

  public static ApiFetcherModule_OkHttpClientFactory create(ApiFetcherModule module,
      Provider<BasicAuthInterceptor> basicAuthInterceptorProvider,
      Provider<OidcAuthInterceptor> oidcAuthInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<CacheInterceptor> cacheInterceptorProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<Cache> cacheProvider) {
    return new ApiFetcherModule_OkHttpClientFactory(module, basicAuthInterceptorProvider, oidcAuthInterceptorProvider, headerInterceptorProvider, cacheInterceptorProvider, cookieManagerProvider, cacheProvider);
  }

  public static OkHttpClient okHttpClient(ApiFetcherModule instance,
      BasicAuthInterceptor basicAuthInterceptor, OidcAuthInterceptor oidcAuthInterceptor,
      HeaderInterceptor headerInterceptor, CacheInterceptor cacheInterceptor,
      CookieManager cookieManager, Cache cache) {
    // The module decides how these six values are wired into the client. This helper only calls it
    // and throws a NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient(basicAuthInterceptor, oidcAuthInterceptor, headerInterceptor, cacheInterceptor, cookieManager, cache));
  }
}
