/*
 * Sets the pitchbook provider field of an existing PitchbookSearchViewModel. injectMembers reads
 * the stored Provider on every call, so each view model gets whatever that Provider returns at
 * that moment. injectPitchbookProvider assigns a given value directly, which needs the field to be
 * visible from this package.
 */
package com.tormerio.connect.connect.fragments.pitchbook.search;

import com.tormerio.connect.connect.providers.IPitchbookProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PitchbookSearchViewModel_MembersInjector implements MembersInjector<PitchbookSearchViewModel> {
  private final Provider<IPitchbookProvider> pitchbookProvider;

  public PitchbookSearchViewModel_MembersInjector(Provider<IPitchbookProvider> pitchbookProvider) {
    this.pitchbookProvider = pitchbookProvider;
  }

  public static MembersInjector<PitchbookSearchViewModel> create(Provider<IPitchbookProvider> pitchbookProvider) {
    return new PitchbookSearchViewModel_MembersInjector(pitchbookProvider);
  }

  @Override
  public void injectMembers(PitchbookSearchViewModel instance) {
    injectPitchbookProvider(instance, pitchbookProvider.get());
  }

  public static void injectPitchbookProvider(PitchbookSearchViewModel instance, IPitchbookProvider pitchbookProvider) {
    instance.pitchbookProvider = pitchbookProvider;
  }
}
