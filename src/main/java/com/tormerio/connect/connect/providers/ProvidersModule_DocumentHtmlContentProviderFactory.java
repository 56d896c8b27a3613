/*
 * Supplies a DocumentHtmlContentProvider from the article viewer's web view cell package, built by
 * the providers module from an ApiFetcher. get() resolves the fetcher and passes it through the
 * static documentHtmlContentProvider helper. That helper can also be called directly with a
 * fetcher the caller already has.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.fragments.article_viewer.cells.webview_cell.DocumentHtmlContentProvider;
import com.tormerio.connect.connect.network.retrofit.ApiFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_DocumentHtmlContentProviderFactory implements Factory<DocumentHtmlContentProvider> {
  private final ProvidersModule module;

  private final Provider<ApiFetcher> apiFetcherProvider;

  public ProvidersModule_DocumentHtmlContentProviderFactory(ProvidersModule module,
      Provider<ApiFetcher> apiFetcherProvider) {
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
  }

  @Override
  public DocumentHtmlContentProvider get() {
    // The fetcher is resolved on each call, not once when the factory is created.
    return documentHtmlContentProvider(module, apiFetcherProvider.get());
  }

  public static ProvidersModule_DocumentHtmlContentProviderFactory create(ProvidersModule module,
      Provider<ApiFetcher> apiFetcherProvider) {
    return new ProvidersModule_DocumentHtmlContentProviderFactory(module, apiFetcherProvider);
  }

  public static DocumentHtmlContentProvider documentHtmlContentProvider(ProvidersModule instance,
      ApiFetcher apiFetcher) {
    // Turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.documentHtmlContentProvider(apiFetcher));
  }
}
