/*
 * Gives a FragmentWithTabsViewModel its resource provider. The Dagger provider is stored at
 * construction or through create. Each injectMembers call takes one value from it and writes it
 * with the public static helper.
 */
package com.tormerio.connect.connect.fragments.fragment_with_tabs;

import com.tormerio.connect.connect.providers.IResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentWithTabsViewModel_MembersInjector implements MembersInjector<FragmentWithTabsViewModel> {
  private final Provider<IResourceProvider> resourceProvider;

  public FragmentWithTabsViewModel_MembersInjector(Provider<IResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<FragmentWithTabsViewModel> create(Provider<IResourceProvider> resourceProvider) {
    return new FragmentWithTabsViewModel_MembersInjector(resourceProvider);
  }

  @Override
  public void injectMembers(FragmentWithTabsViewModel instance) {
    // A fresh get() on every injection, so reuse across view models follows the provider's scope.
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectResourceProvider(FragmentWithTabsViewModel instance, IResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
