/*
 * Creates a DocumentListProvider by passing an ApiFetcher to the providers module's
 * documentListProvider method. Only references are stored when the factory is built. get()
 * resolves the fetcher when it is needed and sends it through the static helper.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.network.retrofit.ApiFetcher;
import com.tormerio.connect.connect.providers.DocumentListProviders.DocumentListProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_DocumentListProviderFactory implements Factory<DocumentListProvider> {
  private final ProvidersModule module;

  private final Provider<ApiFetcher> apiFetcherProvider;

  public ProvidersModule_DocumentListProviderFactory(ProvidersModule module,
      Provider<ApiFetcher> apiFetcherProvider) {
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
  }

  @Override
  public DocumentListProvider get() {
    // The fetcher provider is read again on every get(), before the module runs.
    return documentListProvider(module, apiFetcherProvider.get());
  }

  public static ProvidersModule_DocumentListProviderFactory create(ProvidersModule module,
      Provider<ApiFetcher> apiFetcherProvider) {
    return new ProvidersModule_DocumentListProviderFactory(module, apiFetcherProvider);
  }

  public static DocumentListProvider documentListProvider(ProvidersModule instance,
      ApiFetcher apiFetcher) {
    // If the module returns null, a NullPointerException is thrown here instead.
    return Preconditions.checkNotNullFromProvides(instance.documentListProvider(apiFetcher));
  }
}
