/*
 * Sets the ApiFetcher field of a CustomerCareFlow from a single provider, calling get() once per
 * injectMembers call.
 */
package com.tormerio.connect.connect.fragments.customer_care;

import com.tormerio.connect.connect.network.retrofit.ApiFetcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerCareFlow_MembersInjector implements MembersInjector<CustomerCareFlow> {
  private final Provider<ApiFetcher> fetcherProvider;

  public CustomerCareFlow_MembersInjector(Provider<ApiFetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<CustomerCareFlow> create(Provider<ApiFetcher> fetcherProvider) {
    return new CustomerCareFlow_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(CustomerCareFlow instance) {
    injectFetcher(instance, fetcherProvider.get());
  }

  /**
   * Stores the fetcher as given, including null, by writing the field directly from this package.
   */
  public static void injectFetcher(CustomerCareFlow instance, ApiFetcher fetcher) {
    instance.fetcher = fetcher;
  }
}
