/*
 * Supplies an IPitchbookProvider to Dagger by calling the module's pitchbookProvider with an
 * ApiFetcher resolved from its provider at each get().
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
public final class ProvidersModule_PitchbookProviderFactory implements Factory<IPitchbookProvider> {
  private final ProvidersModule module;

  private final Provider<ApiFetcher> apiFetcherProvider;

  public ProvidersModule_PitchbookProviderFactory(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
  }

  @Override
  public IPitchbookProvider get() {
    // No instance is kept here, so each get() repeats both the ApiFetcher lookup and the module
    // call.
    return pitchbookProvider(module, apiFetcherProvider.get());
  }

  public static ProvidersModule_PitchbookProviderFactory create(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    return new ProvidersModule_PitchbookProviderFactory(module, apiFetcherProvider);
  }

  public static IPitchbookProvider pitchbookProvider(ProvidersModule instance, ApiFetcher apiFetcher) {
    // Lets callers that already hold a module and an ApiFetcher skip the factory. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.pitchbookProvider(apiFetcher));
  }
}
