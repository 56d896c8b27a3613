/*
 * Supplies a MyConnectProvider to Dagger by calling the module's myConnectProvider with an
 * ApiFetcher drawn from its provider.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.network.retrofit.ApiFetcher;
import com.tormerio.connect.connect.providers.DocumentListProviders.MyConnectProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_MyConnectProviderFactory implements Factory<MyConnectProvider> {
  private final ProvidersModule module;

  private final Provider<ApiFetcher> apiFetcherProvider;

  public ProvidersModule_MyConnectProviderFactory(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
  }

  @Override
  public MyConnectProvider get() {
    // Each get() both resolves the ApiFetcher and calls the module, because nothing is stored
    // between calls.
    return myConnectProvider(module, apiFetcherProvider.get());
  }

  public static ProvidersModule_MyConnectProviderFactory create(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    return new ProvidersModule_MyConnectProviderFactory(module, apiFetcherProvider);
  }

  public static MyConnectProvider myConnectProvider(ProvidersModule instance, ApiFetcher apiFetcher) {
    // Throws NullPointerException when the module returns null, which keeps a null out of the
    // dependency graph.
    return Preconditions.checkNotNullFromProvides(instance.myConnectProvider(apiFetcher));
  }
}
