/*
 * Supplies an IRiskSelectCountriesProvider to Dagger. get() takes an ApiFetcher from its provider
 * and passes it, with the module, to the static riskSelectCountriesProvide, which calls the module
 * method of that name.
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
public final class ProvidersModule_RiskSelectCountriesProvideFactory implements Factory<IRiskSelectCountriesProvider> {
  private final ProvidersModule module;

  // Resolved lazily, once per get(), and not when the factory is created.
  private final Provider<ApiFetcher> apiFetcherProvider;

  public ProvidersModule_RiskSelectCountriesProvideFactory(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
  }

  @Override
  public IRiskSelectCountriesProvider get() {
    return riskSelectCountriesProvide(module, apiFetcherProvider.get());
  }

  public static ProvidersModule_RiskSelectCountriesProvideFactory create(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    return new ProvidersModule_RiskSelectCountriesProvideFactory(module, apiFetcherProvider);
  }

  public static IRiskSelectCountriesProvider riskSelectCountriesProvide(ProvidersModule instance, ApiFetcher apiFetcher) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.riskSelectCountriesProvide(apiFetcher));
  }
}
