/*
 * Supplies a RiskSnapshotProvider to Dagger by calling the module's riskSnapshotProvider with an
 * ApiFetcher drawn from its provider. The static method lets code holding both objects bypass the
 * factory.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.fragments.risk_tool.providers.RiskSnapshotProvider;
import com.tormerio.connect.connect.network.retrofit.ApiFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_RiskSnapshotProviderFactory implements Factory<RiskSnapshotProvider> {
  private final ProvidersModule module;

  private final Provider<ApiFetcher> apiFetcherProvider;

  public ProvidersModule_RiskSnapshotProviderFactory(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
  }

  @Override
  public RiskSnapshotProvider get() {
    // Each get() resolves the ApiFetcher and calls the module again, because this factory keeps no
    // instance.
    return riskSnapshotProvider(module, apiFetcherProvider.get());
  }

  public static ProvidersModule_RiskSnapshotProviderFactory create(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    return new ProvidersModule_RiskSnapshotProviderFactory(module, apiFetcherProvider);
  }

  public static RiskSnapshotProvider riskSnapshotProvider(ProvidersModule instance, ApiFetcher apiFetcher) {
    // A null module result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.riskSnapshotProvider(apiFetcher));
  }
}
