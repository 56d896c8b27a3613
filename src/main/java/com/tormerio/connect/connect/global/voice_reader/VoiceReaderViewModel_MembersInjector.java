/*
 * Sets the crashReportingInteractor field of an existing VoiceReaderViewModel. injectMembers
 * fetches one interactor from the stored provider each time it runs and forwards it to the static
 * setter. Injecting the same view model twice therefore replaces the field with the provider's
 * newer result.
 */
package com.tormerio.connect.connect.global.voice_reader;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceReaderViewModel_MembersInjector implements MembersInjector<VoiceReaderViewModel> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public VoiceReaderViewModel_MembersInjector(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    // Storing the provider rather than a value defers creation of the interactor until injection
    // actually happens.
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<VoiceReaderViewModel> create(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new VoiceReaderViewModel_MembersInjector(crashReportingInteractorProvider);
  }

  @Override
  public void injectMembers(VoiceReaderViewModel instance) {
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  public static void injectCrashReportingInteractor(VoiceReaderViewModel instance,
      ICrashReportingInteractor crashReportingInteractor) {
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
