/*
 * Produces an IAnalystProvider by handing an ApiFetcher from its provider to the providers
 * module's analystProvider method. get() resolves the fetcher and calls the static analystProvider
 * helper, which rejects a null result.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.network.retrofit.ApiFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_AnalystProviderFactory implements Factory<IAnalystProvider> {
  private final ProvidersModule module;

  private final Provider<ApiFetcher> apiFetcherProvider;

  public ProvidersModule_AnalystProviderFactory(ProvidersModule module,
      Provider<ApiFetcher> apiFetcherProvider) {
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
  }

  @Override
  public IAnalystProvider get() {
    // The ApiFetcher provider is read on every call, before the module method runs.
    return analystProvider(module, apiFetcherProvider.get());
  }

  public static ProvidersModule_AnalystProviderFactory create(ProvidersModule module,
      Provider<ApiFetcher> apiFetcherProvider) {
    return new ProvidersModule_AnalystProviderFactory(module, apiFetcherProvider);
  }

  public static IAnalystProvider analystProvider(ProvidersModule instance, ApiFetcher apiFetcher) {
    // Throws NullPointerException here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.analystProvider(apiFetcher));
  }
}
