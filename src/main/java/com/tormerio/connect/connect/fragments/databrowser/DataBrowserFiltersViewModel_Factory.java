/*
 * Builds DataBrowserFiltersViewModel instances for Dagger. get() creates one with the no-argument
 * constructor, then sets its DataBrowserProvider through
 * DataBrowserFiltersViewModel_MembersInjector's static setter.
 */
package com.tormerio.connect.connect.fragments.databrowser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataBrowserFiltersViewModel_Factory implements Factory<DataBrowserFiltersViewModel> {
  private final Provider<DataBrowserProvider> dataBrowserProvider;

  public DataBrowserFiltersViewModel_Factory(Provider<DataBrowserProvider> dataBrowserProvider) {
    this.dataBrowserProvider = dataBrowserProvider;
  }

  @Override
  public DataBrowserFiltersViewModel get() {
    // Each get() creates a new view model, and the provider is asked again for its
    // DataBrowserProvider each time.
    DataBrowserFiltersViewModel instance = newInstance();
    DataBrowserFiltersViewModel_MembersInjector.injectDataBrowserProvider(instance, dataBrowserProvider.get());
    return instance;
  }

  public static DataBrowserFiltersViewModel_Factory create(
      Provider<DataBrowserProvider> dataBrowserProvider) {
    return new DataBrowserFiltersViewModel_Factory(dataBrowserProvider);
  }

  /**
   * Returns a view model whose dataBrowserProvider is not set here. Callers that skip get() must
   * inject that field themselves.
   */
  public static DataBrowserFiltersViewModel newInstance() {
    return new DataBrowserFiltersViewModel();
  }
}
