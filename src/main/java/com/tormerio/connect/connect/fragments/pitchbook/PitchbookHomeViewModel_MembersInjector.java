/*
 * Gives a PitchbookHomeViewModel its pitchbook provider. The provider is held from construction or
 * create. Each injectMembers call draws one value and writes it with the public static helper,
 * which is also usable on its own.
 */
package com.tormerio.connect.connect.fragments.pitchbook;

import com.tormerio.connect.connect.providers.IPitchbookProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PitchbookHomeViewModel_MembersInjector implements MembersInjector<PitchbookHomeViewModel> {
  private final Provider<IPitchbookProvider> pitchbookProvider;

  public PitchbookHomeViewModel_MembersInjector(Provider<IPitchbookProvider> pitchbookProvider) {
    this.pitchbookProvider = pitchbookProvider;
  }

  public static MembersInjector<PitchbookHomeViewModel> create(Provider<IPitchbookProvider> pitchbookProvider) {
    return new PitchbookHomeViewModel_MembersInjector(pitchbookProvider);
  }

  @Override
  public void injectMembers(PitchbookHomeViewModel instance) {
    // A new get() on each call, so whether instances are shared follows the provider's scope.
    injectPitchbookProvider(instance, pitchbookProvider.get());
  }

  public static void injectPitchbookProvider(PitchbookHomeViewModel instance, IPitchbookProvider pitchbookProvider) {
    instance.pitchbookProvider = pitchbookProvider;
  }
}
