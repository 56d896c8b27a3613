/*
 * Supplies a SavedSearchListProvider on demand by taking an ApiFetcher from its provider and
 * passing it to the module's savedSearchListProvider method. create and the constructor only store
 * the module and provider, so no work happens until get is called. The static helper lets callers
 * build the value from a fetcher they already hold.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.network.retrofit.ApiFetcher;
import com.tormerio.connect.connect.providers.DocumentListProviders.SavedSearchListProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidersModule_SavedSearchListProviderFactory implements Factory<SavedSearchListProvider> {
  private final ProvidersModule module;

  private final Provider<ApiFetcher> apiFetcherProvider;

  public ProvidersModule_SavedSearchListProviderFactory(
      ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
  }

  @Override
  public SavedSearchListProvider get() {
    return savedSearchListProvider(module, apiFetcherProvider.get());
  }

  public static ProvidersModule_SavedSearchListProviderFactory create(
      ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    return new ProvidersModule_SavedSearchListProviderFactory(module, apiFetcherProvider);
  }

  public static SavedSearchListProvider savedSearchListProvider(ProvidersModule instance, ApiFetcher apiFetcher) {
    // Throws NullPointerException if the module method returns null, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.savedSearchListProvider(apiFetcher));
  }
}
