/*
 * Injects a crash reporting interactor into a DateHelper that already exists. The constructor or
 * create stores the provider. Each injectMembers call obtains one value and writes it into the
 * helper's field through the static setter, which callers may also invoke directly with their own
 * interactor.
 */
package com.tormerio.connect.connect.helpers;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateHelper_MembersInjector implements MembersInjector<DateHelper> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public DateHelper_MembersInjector(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<DateHelper> create(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new DateHelper_MembersInjector(crashReportingInteractorProvider);
  }

  @Override
  public void injectMembers(DateHelper instance) {
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  public static void injectCrashReportingInteractor(DateHelper instance,
      ICrashReportingInteractor crashReportingInteractor) {
    // There is no null check, so passing null clears the field.
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
