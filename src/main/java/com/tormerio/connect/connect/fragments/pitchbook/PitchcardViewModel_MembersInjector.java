/*
 * Gives a PitchcardViewModel its pitchbook provider. The provider is stored at construction or
 * through create. Each injectMembers call takes one value and writes it via the public static
 * helper, which can also be called directly.
 */
package com.tormerio.connect.connect.fragments.pitchbook;

import com.tormerio.connect.connect.providers.IPitchbookProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PitchcardViewModel_MembersInjector implements MembersInjector<PitchcardViewModel> {
  private final Provider<IPitchbookProvider> pitchbookProvider;

  public PitchcardViewModel_MembersInjector(Provider<IPitchbookProvider> pitchbookProvider) {
    this.pitchbookProvider = pitchbookProvider;
  }

  public static MembersInjector<PitchcardViewModel> create(Provider<IPitchbookProvider> pitchbookProvider) {
    return new PitchcardViewModel_MembersInjector(pitchbookProvider);
  }

  @Override
  public void injectMembers(PitchcardViewModel instance) {
    // get() runs each time, so sharing one provider object follows the provider's scope.
    injectPitchbookProvider(instance, pitchbookProvider.get());
  }

  public static void injectPitchbookProvider(PitchcardViewModel instance, IPitchbookProvider pitchbookProvider) {
    instance.pitchbookProvider = pitchbookProvider;
  }
}
