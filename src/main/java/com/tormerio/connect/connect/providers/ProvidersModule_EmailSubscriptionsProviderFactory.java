/*
 * Produces an IEmailSubscriptionsProvider by giving an ApiFetcher to the providers module's
 * emailSubscriptionsProvider method. get() resolves the fetcher and calls the static helper, which
 * rejects a null result.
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
public final class ProvidersModule_EmailSubscriptionsProviderFactory implements Factory<IEmailSubscriptionsProvider> {
  private final ProvidersModule module;

  private final Provider<ApiFetcher> apiFetcherProvider;

  public ProvidersModule_EmailSubscriptionsProviderFactory(ProvidersModule module,
      Provider<ApiFetcher> apiFetcherProvider) {
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
  }

  @Override
  public IEmailSubscriptionsProvider get() {
    // Each call resolves a fresh fetcher value from its provider and asks the module again.
    return emailSubscriptionsProvider(module, apiFetcherProvider.get());
  }

  public static ProvidersModule_EmailSubscriptionsProviderFactory create(ProvidersModule module,
      Provider<ApiFetcher> apiFetcherProvider) {
    return new ProvidersModule_EmailSubscriptionsProviderFactory(module, apiFetcherProvider);
  }

  public static IEmailSubscriptionsProvider emailSubscriptionsProvider(ProvidersModule instance,
      ApiFetcher apiFetcher) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.emailSubscriptionsProvider(apiFetcher));
  }
}
