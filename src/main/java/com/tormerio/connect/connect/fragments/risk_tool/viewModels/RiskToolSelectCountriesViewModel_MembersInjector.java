/*
 * Assigns the riskCountriesProvider field of a RiskToolSelectCountriesViewModel, typed
 * IRiskSelectCountriesProvider. The injector only stores the Provider it is built with. Each
 * injectMembers call fetches a value from it at that moment, so two view models share one object
 * only if that Provider returns the same one. injectRiskCountriesProvider sets the field from any
 * value.
 */
package com.tormerio.connect.connect.fragments.risk_tool.viewModels;

import com.tormerio.connect.connect.providers.IRiskSelectCountriesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiskToolSelectCountriesViewModel_MembersInjector implements MembersInjector<RiskToolSelectCountriesViewModel> {
  private final Provider<IRiskSelectCountriesProvider> riskCountriesProvider;

  public RiskToolSelectCountriesViewModel_MembersInjector(Provider<IRiskSelectCountriesProvider> riskCountriesProvider) {
    this.riskCountriesProvider = riskCountriesProvider;
  }

  public static MembersInjector<RiskToolSelectCountriesViewModel> create(Provider<IRiskSelectCountriesProvider> riskCountriesProvider) {
    return new RiskToolSelectCountriesViewModel_MembersInjector(riskCountriesProvider);
  }

  @Override
  public void injectMembers(RiskToolSelectCountriesViewModel instance) {
    injectRiskCountriesProvider(instance, riskCountriesProvider.get());
  }

  public static void injectRiskCountriesProvider(RiskToolSelectCountriesViewModel instance, IRiskSelectCountriesProvider riskCountriesProvider) {
    instance.riskCountriesProvider = riskCountriesProvider;
  }
}
