/*
 * Gives a PitchbookElevatorPitchViewModel its pitchbook provider. The Dagger provider is stored at
 * construction or through create. Each injectMembers call takes one value from it and assigns it
 * through the public static helper, which can also be called directly.
 */
package com.tormerio.connect.connect.fragments.pitchbook;

import com.tormerio.connect.connect.providers.IPitchbookProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PitchbookElevatorPitchViewModel_MembersInjector implements MembersInjector<PitchbookElevatorPitchViewModel> {
  private final Provider<IPitchbookProvider> pitchbookProvider;

  public PitchbookElevatorPitchViewModel_MembersInjector(Provider<IPitchbookProvider> pitchbookProvider) {
    this.pitchbookProvider = pitchbookProvider;
  }

  public static MembersInjector<PitchbookElevatorPitchViewModel> create(Provider<IPitchbookProvider> pitchbookProvider) {
    return new PitchbookElevatorPitchViewModel_MembersInjector(pitchbookProvider);
  }

  @Override
  public void injectMembers(PitchbookElevatorPitchViewModel instance) {
    // get() runs on every injection, so sharing with other pitchbook view models depends on the
    // provider's scope.
    injectPitchbookProvider(instance, pitchbookProvider.get());
  }

  public static void injectPitchbookProvider(PitchbookElevatorPitchViewModel instance, IPitchbookProvider pitchbookProvider) {
    instance.pitchbookProvider = pitchbookProvider;
  }
}
