/*
 * Supplies a RiskRatingsProvider to Dagger by passing an ApiFetcher, resolved from its provider,
 * to the module's riskRatingsProvider through the static method of the same name.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.fragments.risk_tool.providers.RiskRatingsProvider;
import com.tormerio.connect.connect.network.retrofit.ApiFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_RiskRatingsProviderFactory implements Factory<RiskRatingsProvider> {
  private final ProvidersModule module;

  private final Provider<ApiFetcher> apiFetcherProvider;

  public ProvidersModule_RiskRatingsProviderFactory(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
  }

  @Override
  public RiskRatingsProvider get() {
    // Both the ApiFetcher lookup and the module call happen on every get(), and no result is
    // stored.
    return riskRatingsProvider(module, apiFetcherProvider.get());
  }

  public static ProvidersModule_RiskRatingsProviderFactory create(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    return new ProvidersModule_RiskRatingsProviderFactory(module, apiFetcherProvider);
  }

  public static RiskRatingsProvider riskRatingsProvider(ProvidersModule instance, ApiFetcher apiFetcher) {
    // A null result throws NullPointerException instead of being injected, so the failure appears
    // at the point of creation.
    return Preconditions.checkNotNullFromProvides(instance.riskRatingsProvider(apiFetcher));
  }
}
