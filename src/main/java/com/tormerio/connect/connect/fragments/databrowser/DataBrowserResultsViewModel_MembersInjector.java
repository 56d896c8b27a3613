/*
 * Injects the dataBrowserProvider field of an existing DataBrowserResultsViewModel from a single
 * provider, calling get() once per injectMembers call.
 */
package com.tormerio.connect.connect.fragments.databrowser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataBrowserResultsViewModel_MembersInjector implements MembersInjector<DataBrowserResultsViewModel> {
  private final Provider<DataBrowserProvider> dataBrowserProvider;

  public DataBrowserResultsViewModel_MembersInjector(
      Provider<DataBrowserProvider> dataBrowserProvider) {
    this.dataBrowserProvider = dataBrowserProvider;
  }

  public static MembersInjector<DataBrowserResultsViewModel> create(
      Provider<DataBrowserProvider> dataBrowserProvider) {
    return new DataBrowserResultsViewModel_MembersInjector(dataBrowserProvider);
  }

  /**
   * Calling this more than once replaces the field with the provider's latest value.
   */
  @Override
  public void injectMembers(DataBrowserResultsViewModel instance) {
    injectDataBrowserProvider(instance, dataBrowserProvider.get());
  }

  /**
   * Writes the field as given, null included. This requires the field to be visible to this
   * package.
   */
  public static void injectDataBrowserProvider(DataBrowserResultsViewModel instance,
      DataBrowserProvider dataBrowserProvider) {
    instance.dataBrowserProvider = dataBrowserProvider;
  }
}
