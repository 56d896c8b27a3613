/*
 * Supplies an AttachmentContentProvider built by the providers module from an AttachmentFetcher.
 * Unlike the neighbouring factories that take an ApiFetcher, this one depends only on the
 * attachment fetcher. get() resolves it and passes it through the static attachmentContentProvider
 * helper.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.network.retrofit.AttachmentFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_AttachmentContentProviderFactory implements Factory<AttachmentContentProvider> {
  private final ProvidersModule module;

  private final Provider<AttachmentFetcher> attachmentFetcherProvider;

  public ProvidersModule_AttachmentContentProviderFactory(ProvidersModule module,
      Provider<AttachmentFetcher> attachmentFetcherProvider) {
    this.module = module;
    this.attachmentFetcherProvider = attachmentFetcherProvider;
  }

  @Override
  public AttachmentContentProvider get() {
    // The fetcher is resolved on each get(), so an error while building it appears here and not
    // when the factory is created.
    return attachmentContentProvider(module, attachmentFetcherProvider.get());
  }

  public static ProvidersModule_AttachmentContentProviderFactory create(ProvidersModule module,
      Provider<AttachmentFetcher> attachmentFetcherProvider) {
    return new ProvidersModule_AttachmentContentProviderFactory(module, attachmentFetcherProvider);
  }

  public static AttachmentContentProvider attachmentContentProvider(ProvidersModule instance,
      AttachmentFetcher attachmentFetcher) {
    // A null module result becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.attachmentContentProvider(attachmentFetcher));
  }
}
