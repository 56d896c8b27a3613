/*
 * Gives a PitchcardFeedbackViewModel its pitchbook provider. The Dagger provider is kept from
 * construction or create. Each injectMembers call takes one value and assigns it through the
 * public static helper, which other code can call directly.
 */
package com.tormerio.connect.connect.fragments.pitchbook;

import com.tormerio.connect.connect.providers.IPitchbookProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PitchcardFeedbackViewModel_MembersInjector implements MembersInjector<PitchcardFeedbackViewModel> {
  private final Provider<IPitchbookProvider> pitchbookProvider;

  public PitchcardFeedbackViewModel_MembersInjector(Provider<IPitchbookProvider> pitchbookProvider) {
    this.pitchbookProvider = pitchbookProvider;
  }

  public static MembersInjector<PitchcardFeedbackViewModel> create(Provider<IPitchbookProvider> pitchbookProvider) {
    return new PitchcardFeedbackViewModel_MembersInjector(pitchbookProvider);
  }

  @Override
  public void injectMembers(PitchcardFeedbackViewModel instance) {
    // The provider is queried on every injection, so reuse depends on its scope.
    injectPitchbookProvider(instance, pitchbookProvider.get());
  }

  public static void injectPitchbookProvider(PitchcardFeedbackViewModel instance, IPitchbookProvider pitchbookProvider) {
    instance.pitchbookProvider = pitchbookProvider;
  }
}
