/*
 * Builds the ApiFetcher by passing a Retrofit instance from its provider to the module's
 * apiFetcher method. get fetches a Retrofit from the provider on each call and forwards it to the
 * static apiFetcher helper, which rejects a null result.
 */
package com.tormerio.connect.connect.network.providers;

import com.tormerio.connect.connect.network.retrofit.ApiFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ApiFetcherModule_ApiFetcherFactory implements Factory<ApiFetcher> {
  private final ApiFetcherModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiFetcherModule_ApiFetcherFactory(ApiFetcherModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiFetcher get() {
    return apiFetcher(module, retrofitProvider.get());
  }

  public static ApiFetcherModule_ApiFetcherFactory create(ApiFetcherModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiFetcherModule_ApiFetcherFactory(module, retrofitProvider);
  }

  public static ApiFetcher apiFetcher(ApiFetcherModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null ApiFetcher.
    return Preconditions.checkNotNullFromProvides(instance.apiFetcher(retrofit));
  }
}
