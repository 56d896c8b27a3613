/*
 * Supplies the ImageFetching object by passing an OkHttpClient from its provider to the module's
 * imageFetcher method. get resolves the client first, then calls the static imageFetcher helper,
 * which applies the null check.
 */
package com.tormerio.connect.connect.network.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ApiFetcherModule_ImageFetcherFactory implements Factory<ImageFetching> {
  private final ApiFetcherModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiFetcherModule_ImageFetcherFactory(ApiFetcherModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ImageFetching get() {
    // Each call resolves the OkHttpClient again, so whether images share one client with other
    // consumers is up to that provider.
    return imageFetcher(module, okHttpClientProvider.get());
  }

  public static ApiFetcherModule_ImageFetcherFactory create(ApiFetcherModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiFetcherModule_ImageFetcherFactory(module, okHttpClientProvider);
  }

  public static ImageFetching imageFetcher(ApiFetcherModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.imageFetcher(okHttpClient));
  }
}
