/*
 * Sets the dataBrowserProvider field of a DataBrowserFiltersViewModel that already exists, from a
 * provider resolved on each injectMembers call. Its static setter is also what
 * DataBrowserFiltersViewModel_Factory uses after constructing a view model.
 */
package com.tormerio.connect.connect.fragments.databrowser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataBrowserFiltersViewModel_MembersInjector implements MembersInjector<DataBrowserFiltersViewModel> {
  private final Provider<DataBrowserProvider> dataBrowserProvider;

  public DataBrowserFiltersViewModel_MembersInjector(
      Provider<DataBrowserProvider> dataBrowserProvider) {
    this.dataBrowserProvider = dataBrowserProvider;
  }

  public static MembersInjector<DataBrowserFiltersViewModel> create(
      Provider<DataBrowserProvider> dataBrowserProvider) {
    return new DataBrowserFiltersViewModel_MembersInjector(dataBrowserProvider);
  }

  /**
   * Overwrites the field on every call, so injecting twice leaves the second provider value in
   * place.
   */
  @Override
  public void injectMembers(DataBrowserFiltersViewModel instance) {
    injectDataBrowserProvider(instance, dataBrowserProvider.get());
  }

  /**
   * Writes the field directly with no validation, and null is accepted.
   */
  public static void injectDataBrowserProvider(DataBrowserFiltersViewModel instance,
      DataBrowserProvider dataBrowserProvider) {
    instance.dataBrowserProvider = dataBrowserProvider;
  }
}
