/*
 * Builds RiskProfileProvider instances for Dagger. Each get() pulls an ApiFetcher from the held
 * provider and passes it to newInstance, which calls the constructor, so every call yields a new
 * RiskProfileProvider.
 */
package com.tormerio.connect.connect.activities.map;

import com.tormerio.connect.connect.network.retrofit.ApiFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RiskProfileProvider_Factory implements Factory<RiskProfileProvider> {
  private final Provider<ApiFetcher> apiFetcherProvider;

  public RiskProfileProvider_Factory(Provider<ApiFetcher> apiFetcherProvider) {
    this.apiFetcherProvider = apiFetcherProvider;
  }

  @Override
  public RiskProfileProvider get() {
    return newInstance(apiFetcherProvider.get());
  }

  public static RiskProfileProvider_Factory create(Provider<ApiFetcher> apiFetcherProvider) {
    return new RiskProfileProvider_Factory(apiFetcherProvider);
  }

  public static RiskProfileProvider newInstance(ApiFetcher apiFetcher) {
    return new RiskProfileProvider(apiFetcher);
  }
}
