/*
 * Fills the crashReportingInteractor field of an OnSwipeTouchListener that was created elsewhere.
 * injectMembers calls the stored provider once each time it runs and passes the result to the
 * static setter.
 */
package com.tormerio.connect.connect.helpers;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnSwipeTouchListener_MembersInjector implements MembersInjector<OnSwipeTouchListener> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public OnSwipeTouchListener_MembersInjector(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<OnSwipeTouchListener> create(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new OnSwipeTouchListener_MembersInjector(crashReportingInteractorProvider);
  }

  @Override
  public void injectMembers(OnSwipeTouchListener instance) {
    // Any exception thrown by the provider propagates out of injectMembers and leaves the
    // listener's field with its previous value.
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  public static void injectCrashReportingInteractor(OnSwipeTouchListener instance,
      ICrashReportingInteractor crashReportingInteractor) {
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
