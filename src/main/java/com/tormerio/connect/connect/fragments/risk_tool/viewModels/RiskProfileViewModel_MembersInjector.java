/*
 * Gives a RiskProfileViewModel its RiskProfileProvider, which is stored in the field
 * violenceScore. The Provider held by the injector is called anew on each injectMembers.
 * injectViolenceScore writes the value straight into the view model, so the field must be
 * reachable from this package.
 */
package com.tormerio.connect.connect.fragments.risk_tool.viewModels;

import com.tormerio.connect.connect.activities.map.RiskProfileProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiskProfileViewModel_MembersInjector implements MembersInjector<RiskProfileViewModel> {
  private final Provider<RiskProfileProvider> violenceScoreProvider;

  public RiskProfileViewModel_MembersInjector(Provider<RiskProfileProvider> violenceScoreProvider) {
    this.violenceScoreProvider = violenceScoreProvider;
  }

  public static MembersInjector<RiskProfileViewModel> create(Provider<RiskProfileProvider> violenceScoreProvider) {
    return new RiskProfileViewModel_MembersInjector(violenceScoreProvider);
  }

  @Override
  public void injectMembers(RiskProfileViewModel instance) {
    injectViolenceScore(instance, violenceScoreProvider.get());
  }

  public static void injectViolenceScore(RiskProfileViewModel instance, RiskProfileProvider violenceScore) {
    instance.violenceScore = violenceScore;
  }
}
