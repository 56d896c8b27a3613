/*
 * Injects an ApiFetcher into the fetcher field of an existing SearchInteractor. injectMembers
 * calls the stored provider once per invocation and delegates the assignment to injectFetcher.
 * injectFetcher can also be used directly to set the field without a provider.
 */
package com.tormerio.connect.connect.fragments.search;

import com.tormerio.connect.connect.network.retrofit.ApiFetcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchInteractor_MembersInjector implements MembersInjector<SearchInteractor> {
  private final Provider<ApiFetcher> fetcherProvider;

  public SearchInteractor_MembersInjector(Provider<ApiFetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<SearchInteractor> create(Provider<ApiFetcher> fetcherProvider) {
    return new SearchInteractor_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(SearchInteractor instance) {
    injectFetcher(instance, fetcherProvider.get());
  }

  public static void injectFetcher(SearchInteractor instance, ApiFetcher fetcher) {
    instance.fetcher = fetcher;
  }
}
