/*
 * Supplies an IMenuListProvider to Dagger by passing an ApiFetcher, resolved from its provider at
 * each get(), to the module's menuListProvider.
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
public final class ProvidersModule_MenuListProviderFactory implements Factory<IMenuListProvider> {
  private final ProvidersModule module;

  private final Provider<ApiFetcher> apiFetcherProvider;

  public ProvidersModule_MenuListProviderFactory(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
  }

  @Override
  public IMenuListProvider get() {
    // This factory keeps no instance, so every get() calls the module method again.
    return menuListProvider(module, apiFetcherProvider.get());
  }

  public static ProvidersModule_MenuListProviderFactory create(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider) {
    return new ProvidersModule_MenuListProviderFactory(module, apiFetcherProvider);
  }

  public static IMenuListProvider menuListProvider(ProvidersModule instance, ApiFetcher apiFetcher) {
    // The static form serves callers that already hold a module and an ApiFetcher. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.menuListProvider(apiFetcher));
  }
}
