/*
 * Assigns the apiFetcher field of an already constructed UsageProvider: injectMembers takes one
 * ApiFetcher from the held provider and passes it to the static injectApiFetcher.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.network.retrofit.ApiFetcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsageProvider_MembersInjector implements MembersInjector<UsageProvider> {
  private final Provider<ApiFetcher> apiFetcherProvider;

  public UsageProvider_MembersInjector(Provider<ApiFetcher> apiFetcherProvider) {
    this.apiFetcherProvider = apiFetcherProvider;
  }

  public static MembersInjector<UsageProvider> create(Provider<ApiFetcher> apiFetcherProvider) {
    return new UsageProvider_MembersInjector(apiFetcherProvider);
  }

  @Override
  public void injectMembers(UsageProvider instance) {
    // Each call asks the provider again, so injecting twice may store a different fetcher if the
    // provider hands out new instances.
    injectApiFetcher(instance, apiFetcherProvider.get());
  }

  public static void injectApiFetcher(UsageProvider instance, ApiFetcher apiFetcher) {
    instance.apiFetcher = apiFetcher;
  }
}
