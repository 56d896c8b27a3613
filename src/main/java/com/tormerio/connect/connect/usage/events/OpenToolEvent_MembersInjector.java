/*
 * Assigns the crashReportingInteractor field of an already constructed OpenToolEvent.
 * injectMembers fetches one interactor from the held provider on each call and hands it to the
 * static injectCrashReportingInteractor, which can also be called directly with any interactor.
 */
package com.tormerio.connect.connect.usage.events;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenToolEvent_MembersInjector implements MembersInjector<OpenToolEvent> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public OpenToolEvent_MembersInjector(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<OpenToolEvent> create(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new OpenToolEvent_MembersInjector(crashReportingInteractorProvider);
  }

  @Override
  public void injectMembers(OpenToolEvent instance) {
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  public static void injectCrashReportingInteractor(OpenToolEvent instance,
      ICrashReportingInteractor crashReportingInteractor) {
    // Assigns the field directly and overwrites any earlier value, so the field must stay visible
    // from this package.
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
