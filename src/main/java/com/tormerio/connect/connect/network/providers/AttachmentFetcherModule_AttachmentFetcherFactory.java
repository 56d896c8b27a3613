/*
 * Builds an AttachmentFetcher through AttachmentFetcherModule from a Gson plus the same six
 * networking inputs the OkHttpClient factory takes: basic auth, OIDC, header and cache
 * interceptors, a CookieManager and an OkHttp Cache. Unlike the ApiFetcher path, it takes these
 * parts directly instead of an already built OkHttpClient or Retrofit. get resolves every provider
 * and hands the values to the static attachmentFetcher helper, which calls the module and rejects
 * a null result.
 */
package com.tormerio.connect.connect.network.providers;

import com.google.gson.Gson;
import com.tormerio.connect.connect.network.retrofit.AttachmentFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.Cache;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class AttachmentFetcherModule_AttachmentFetcherFactory implements Factory<AttachmentFetcher> {
  // Holds the module instance whose attachmentFetcher method does the actual construction.
  private final AttachmentFetcherModule module;

  // The seven provider fields mirror the parameters of the module's attachmentFetcher method, with
  // Gson first. None are resolved until get runs.
  private final Provider<Gson> gsonProvider;

  private final Provider<BasicAuthInterceptor> basicAuthInterceptorProvider;

  private final Provider<OidcAuthInterceptor> oidcAuthInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<CacheInterceptor> cacheInterceptorProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<Cache> cacheProvider;

  public AttachmentFetcherModule_AttachmentFetcherFactory(AttachmentFetcherModule module,
      Provider<Gson> gsonProvider, Provider<BasicAuthInterceptor> basicAuthInterceptorProvider,
      Provider<OidcAuthInterceptor> oidcAuthInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<CacheInterceptor> cacheInterceptorProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.basicAuthInterceptorProvider = basicAuthInterceptorProvider;
    this.oidcAuthInterceptorProvider = oidcAuthInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AttachmentFetcher get() {
    // Providers are called left to right, Gson first and then the six networking inputs. Whether
    // these are the same objects the OkHttpClient factory receives depends on how the providers
    // are shared, not on this class.
    return attachmentFetcher(module, gsonProvider.get(), basicAuthInterceptorProvider.get(), oidcAuthInterceptorProvider.get(), headerInterceptorProvider.get(), cacheInterceptorProvider.get(), cookieManagerProvider.get(), cacheProvider.get());
  }

  public static AttachmentFetcherModule_AttachmentFetcherFactory create(
      AttachmentFetcherModule module, Provider<Gson> gsonProvider,
      Provider<BasicAuthInterceptor> basicAuthInterceptorProvider,
      Provider<OidcAuthInterceptor> oidcAuthInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<CacheInterceptor> cacheInterceptorProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<Cache> cacheProvider) {
    return new AttachmentFetcherModule_AttachmentFetcherFactory(module, gsonProvider, basicAuthInterceptorProvider, oidcAuthInterceptorProvider, headerInterceptorProvider, cacheInterceptorProvider, cookieManagerProvider, cacheProvider);
  }

  public static AttachmentFetcher attachmentFetcher(AttachmentFetcherModule instance, Gson gson,
      BasicAuthInterceptor basicAuthInterceptor, OidcAuthInterceptor oidcAuthInterceptor,
      HeaderInterceptor headerInterceptor, CacheInterceptor cacheInterceptor,
      CookieManager cookieManager, Cache cache) {
    // The module's return value is checked for null, and a NullPointerException is thrown if it is
    // missing. Otherwise the fetcher is returned unchanged, with no caching here.
    return Preconditions.checkNotNullFromProvides(instance.attachmentFetcher(gson, basicAuthInterceptor, oidcAuthInterceptor, headerInterceptor, cacheInterceptor, cookieManager, cache));
  }
}
