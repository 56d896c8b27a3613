/*
 * Supplies a DataBrowserProvider by passing an ApiFetcher to the providers module's
 * dataBrowserProvider method. The factory keeps the module and the fetcher provider. get()
 * resolves the fetcher and goes through the static helper, which checks for null.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.fragments.databrowser.DataBrowserProvider;
import com.tormerio.connect.connect.network.retrofit.ApiFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_DataBrowserProviderFactory implements Factory<DataBrowserProvider> {
  private final ProvidersModule module;

  private final Provider<ApiFetcher> apiFetcherProvider;

  public ProvidersModule_DataBrowserProviderFactory(ProvidersModule module,
      Provider<ApiFetcher> apiFetcherProvider) {
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
  }

  @Override
  public DataBrowserProvider get() {
    // The fetcher is resolved before the module is called, so an error from its provider stops the
    // module call.
    return dataBrowserProvider(module, apiFetcherProvider.get());
  }

  public static ProvidersModule_DataBrowserProviderFactory create(ProvidersModule module,
      Provider<ApiFetcher> apiFetcherProvider) {
    return new ProvidersModule_DataBrowserProviderFactory(module, apiFetcherProvider);
  }

  public static DataBrowserProvider dataBrowserProvider(ProvidersModule instance,
      ApiFetcher apiFetcher) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.dataBrowserProvider(apiFetcher));
  }
}
