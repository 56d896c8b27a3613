/*
 * Supplies an IsChinaUserProvider to Dagger by passing an ApiFetcher from its provider to the
 * module's isChinaUserProvider. The static method lets callers that already hold both objects skip
 * the factory object.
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
public final class ProvidersModule_IsChinaUserProviderFactory implements Factory<IsChinaUserProvider> {
  private final ProvidersModule module;

  private final Provider<ApiFetcher> apiFetcherProvider;

  public ProvidersModule_IsChinaUserProviderFactory(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
  }

  @Override
  public IsChinaUserProvider get() {
    // Resolves the ApiFetcher lazily, at each get(), rather than when the factory is built, and
    // repeats the module call every time.
    return isChinaUserProvider(module, apiFetcherProvider.get());
  }

  public static ProvidersModule_IsChinaUserProviderFactory create(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    return new ProvidersModule_IsChinaUserProviderFactory(module, apiFetcherProvider);
  }

  public static IsChinaUserProvider isChinaUserProvider(ProvidersModule instance, ApiFetcher apiFetcher) {
    // A null from the module becomes a NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.isChinaUserProvider(apiFetcher));
  }
}
