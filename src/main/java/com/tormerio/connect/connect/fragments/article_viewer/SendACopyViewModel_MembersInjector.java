/*
 * Gives an existing SendACopyViewModel its apiFetcher. The stored Provider is read only when
 * injectMembers runs, and the static method writes the result into the field.
 */
package com.tormerio.connect.connect.fragments.article_viewer;

import com.tormerio.connect.connect.network.retrofit.ApiFetcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendACopyViewModel_MembersInjector implements MembersInjector<SendACopyViewModel> {
  private final Provider<ApiFetcher> apiFetcherProvider;

  public SendACopyViewModel_MembersInjector(Provider<ApiFetcher> apiFetcherProvider) {
    this.apiFetcherProvider = apiFetcherProvider;
  }

  public static MembersInjector<SendACopyViewModel> create(Provider<ApiFetcher> apiFetcherProvider) {
    return new SendACopyViewModel_MembersInjector(apiFetcherProvider);
  }

  @Override
  public void injectMembers(SendACopyViewModel instance) {
    // Called once per injection, so the Provider's binding decides whether view models share one
    // fetcher.
    injectApiFetcher(instance, apiFetcherProvider.get());
  }

  public static void injectApiFetcher(SendACopyViewModel instance, ApiFetcher apiFetcher) {
    instance.apiFetcher = apiFetcher;
  }
}
