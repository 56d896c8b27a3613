/*
 * Supplies a FeedbackProvider by passing an ApiFetcher to the providers module's feedbackProvider
 * method. get() resolves the fetcher and calls the static feedbackProvider helper, which checks
 * the result for null.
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
public final class ProvidersModule_FeedbackProviderFactory implements Factory<FeedbackProvider> {
  private final ProvidersModule module;

  private final Provider<ApiFetcher> apiFetcherProvider;

  public ProvidersModule_FeedbackProviderFactory(ProvidersModule module,
      Provider<ApiFetcher> apiFetcherProvider) {
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
  }

  @Override
  public FeedbackProvider get() {
    // The fetcher is resolved on every call, before the module method runs.
    return feedbackProvider(module, apiFetcherProvider.get());
  }

  public static ProvidersModule_FeedbackProviderFactory create(ProvidersModule module,
      Provider<ApiFetcher> apiFetcherProvider) {
    return new ProvidersModule_FeedbackProviderFactory(module, apiFetcherProvider);
  }

  public static FeedbackProvider feedbackProvider(ProvidersModule instance, ApiFetcher apiFetcher) {
    // A null module result is turned into a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.feedbackProvider(apiFetcher));
  }
}
