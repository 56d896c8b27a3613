/*
 * Sets the provider field of a RiskRatingsViewModel to a RiskRatingsProvider. The injector keeps a
 * Provider of that type, named providerProvider. Each injectMembers call takes one value from it
 * and assigns it through injectProvider, which can also be called alone.
 */
package com.tormerio.connect.connect.fragments.risk_tool.viewModels;

import com.tormerio.connect.connect.fragments.risk_tool.providers.RiskRatingsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiskRatingsViewModel_MembersInjector implements MembersInjector<RiskRatingsViewModel> {
  private final Provider<RiskRatingsProvider> providerProvider;

  public RiskRatingsViewModel_MembersInjector(Provider<RiskRatingsProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<RiskRatingsViewModel> create(Provider<RiskRatingsProvider> providerProvider) {
    return new RiskRatingsViewModel_MembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(RiskRatingsViewModel instance) {
    injectProvider(instance, providerProvider.get());
  }

  public static void injectProvider(RiskRatingsViewModel instance, RiskRatingsProvider provider) {
    instance.provider = provider;
  }
}
