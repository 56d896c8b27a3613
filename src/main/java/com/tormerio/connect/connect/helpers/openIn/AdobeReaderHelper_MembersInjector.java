/*
 * Puts an ICrashReportingInteractor into the crashReportingInteractor field of an
 * AdobeReaderHelper built elsewhere. create stores the provider. injectMembers fetches a value
 * from it on each call and passes it to the static setter, which writes the field directly.
 */
package com.tormerio.connect.connect.helpers.openIn;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdobeReaderHelper_MembersInjector implements MembersInjector<AdobeReaderHelper> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public AdobeReaderHelper_MembersInjector(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<AdobeReaderHelper> create(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new AdobeReaderHelper_MembersInjector(crashReportingInteractorProvider);
  }

  @Override
  public void injectMembers(AdobeReaderHelper instance) {
    // Nothing is fetched until this runs, so the provider is consulted only once an instance
    // exists to receive the value.
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  public static void injectCrashReportingInteractor(AdobeReaderHelper instance,
      ICrashReportingInteractor crashReportingInteractor) {
    // Plain assignment with no null check; any earlier value is overwritten.
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
