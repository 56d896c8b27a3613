/*
 * Hands an already built RiskSnapshotDialogViewModel its RiskSnapshotProvider. create and the
 * constructor only store a Provider. injectMembers asks it for a value on each call and passes
 * that value to injectRiskSnapshotProvider. That setter assigns the view model's field directly
 * and can also set a chosen value without a Provider.
 */
package com.tormerio.connect.connect.fragments.risk_tool.viewModels;

import com.tormerio.connect.connect.fragments.risk_tool.providers.RiskSnapshotProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiskSnapshotDialogViewModel_MembersInjector implements MembersInjector<RiskSnapshotDialogViewModel> {
  private final Provider<RiskSnapshotProvider> riskSnapshotProvider;

  public RiskSnapshotDialogViewModel_MembersInjector(Provider<RiskSnapshotProvider> riskSnapshotProvider) {
    this.riskSnapshotProvider = riskSnapshotProvider;
  }

  public static MembersInjector<RiskSnapshotDialogViewModel> create(Provider<RiskSnapshotProvider> riskSnapshotProvider) {
    return new RiskSnapshotDialogViewModel_MembersInjector(riskSnapshotProvider);
  }

  @Override
  public void injectMembers(RiskSnapshotDialogViewModel instance) {
    injectRiskSnapshotProvider(instance, riskSnapshotProvider.get());
  }

  public static void injectRiskSnapshotProvider(RiskSnapshotDialogViewModel instance, RiskSnapshotProvider riskSnapshotProvider) {
    instance.riskSnapshotProvider = riskSnapshotProvider;
  }
}
