/*
 * Supplies a NotificationsListProvider to Dagger. get() resolves an ApiFetcher from its provider
 * and hands it, with the module, to the static notificationsListProvider, which calls the module
 * method.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.network.retrofit.ApiFetcher;
import com.tormerio.connect.connect.providers.DocumentListProviders.NotificationsListProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_NotificationsListProviderFactory implements Factory<NotificationsListProvider> {
  private final ProvidersModule module;

  // Kept as a Provider so the ApiFetcher is obtained only when get() runs, once per call.
  private final Provider<ApiFetcher> apiFetcherProvider;

  public ProvidersModule_NotificationsListProviderFactory(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
  }

  @Override
  public NotificationsListProvider get() {
    return notificationsListProvider(module, apiFetcherProvider.get());
  }

  public static ProvidersModule_NotificationsListProviderFactory create(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    return new ProvidersModule_NotificationsListProviderFactory(module, apiFetcherProvider);
  }

  public static NotificationsListProvider notificationsListProvider(ProvidersModule instance, ApiFetcher apiFetcher) {
    // A null result from the module throws NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.notificationsListProvider(apiFetcher));
  }
}
