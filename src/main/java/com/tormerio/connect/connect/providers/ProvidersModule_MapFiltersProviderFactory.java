/*
 * Supplies a MapFiltersProvider to Dagger. get() takes an ApiFetcher from its provider and hands
 * it, with the module, to the static mapFiltersProvider, which calls the module method.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.map.MapFiltersProvider;
import com.tormerio.connect.connect.network.retrofit.ApiFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_MapFiltersProviderFactory implements Factory<MapFiltersProvider> {
  private final ProvidersModule module;

  // Held as a Provider so the ApiFetcher is resolved only when get() runs, not when the factory is
  // constructed.
  private final Provider<ApiFetcher> apiFetcherProvider;

  public ProvidersModule_MapFiltersProviderFactory(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
  }

  @Override
  public MapFiltersProvider get() {
    return mapFiltersProvider(module, apiFetcherProvider.get());
  }

  public static ProvidersModule_MapFiltersProviderFactory create(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    return new ProvidersModule_MapFiltersProviderFactory(module, apiFetcherProvider);
  }

  public static MapFiltersProvider mapFiltersProvider(ProvidersModule instance, ApiFetcher apiFetcher) {
    // Throws NullPointerException if the module returns null, and every call reaches the module
    // again.
    return Preconditions.checkNotNullFromProvides(instance.mapFiltersProvider(apiFetcher));
  }
}
