/*
 * Produces a DocumentContainerProvider from an ApiFetcher through the providers module's
 * documentContainerProvider method. The constructor and create only store references. The fetcher
 * is resolved and the module called each time get() runs.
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
public final class ProvidersModule_DocumentContainerProviderFactory implements Factory<DocumentContainerProvider> {
  private final ProvidersModule module;

  private final Provider<ApiFetcher> apiFetcherProvider;

  public ProvidersModule_DocumentContainerProviderFactory(ProvidersModule module,
      Provider<ApiFetcher> apiFetcherProvider) {
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
  }

  @Override
  public DocumentContainerProvider get() {
    // Every call resolves a fetcher and asks the module again.
    return documentContainerProvider(module, apiFetcherProvider.get());
  }

  public static ProvidersModule_DocumentContainerProviderFactory create(ProvidersModule module,
      Provider<ApiFetcher> apiFetcherProvider) {
    return new ProvidersModule_DocumentContainerProviderFactory(module, apiFetcherProvider);
  }

  public static DocumentContainerProvider documentContainerProvider(ProvidersModule instance,
      ApiFetcher apiFetcher) {
    // Because of the null check, callers can rely on getting a non-null DocumentContainerProvider.
    return Preconditions.checkNotNullFromProvides(instance.documentContainerProvider(apiFetcher));
  }
}
