/*
 * Sets the dataBrowserProvider field of an existing SavedQueryViewModel through Dagger's
 * MembersInjector interface. The provider is kept by the constructor or create. Each injectMembers
 * call draws one value from it and passes that value to the static setter.
 */
package com.tormerio.connect.connect.fragments.saved_query;

import com.tormerio.connect.connect.fragments.databrowser.DataBrowserProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedQueryViewModel_MembersInjector implements MembersInjector<SavedQueryViewModel> {
  private final Provider<DataBrowserProvider> dataBrowserProvider;

  public SavedQueryViewModel_MembersInjector(
      Provider<DataBrowserProvider> dataBrowserProvider) {
    this.dataBrowserProvider = dataBrowserProvider;
  }

  public static MembersInjector<SavedQueryViewModel> create(
      Provider<DataBrowserProvider> dataBrowserProvider) {
    return new SavedQueryViewModel_MembersInjector(dataBrowserProvider);
  }

  @Override
  public void injectMembers(SavedQueryViewModel instance) {
    injectDataBrowserProvider(instance, dataBrowserProvider.get());
  }

  public static void injectDataBrowserProvider(SavedQueryViewModel instance,
      DataBrowserProvider dataBrowserProvider) {
    // Plain field write with no null check, so whatever the caller passes, null included, replaces
    // the current value.
    instance.dataBrowserProvider = dataBrowserProvider;
  }
}
