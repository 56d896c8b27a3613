/*
 * Builds a HeadlineAnalysisProvider for Dagger. get() draws an ApiFetcher from its provider and
 * passes it, with the module, to the static headlineAnalysisProvider, which calls the module
 * method and rejects a null result.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.network.retrofit.ApiFetcher;
import com.tormerio.connect.connect.providers.DocumentListProviders.HeadlineAnalysisProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_HeadlineAnalysisProviderFactory implements Factory<HeadlineAnalysisProvider> {
  private final ProvidersModule module;

  private final Provider<ApiFetcher> apiFetcherProvider;

  public ProvidersModule_HeadlineAnalysisProviderFactory(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
  }

  @Override
  public HeadlineAnalysisProvider get() {
    // The ApiFetcher is fetched on every get() and the module is asked again each time, because
    // this factory keeps no instance.
    return headlineAnalysisProvider(module, apiFetcherProvider.get());
  }

  public static ProvidersModule_HeadlineAnalysisProviderFactory create(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    return new ProvidersModule_HeadlineAnalysisProviderFactory(module, apiFetcherProvider);
  }

  public static HeadlineAnalysisProvider headlineAnalysisProvider(ProvidersModule instance, ApiFetcher apiFetcher) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.headlineAnalysisProvider(apiFetcher));
  }
}
