/*
 * Sets crashReportingInteractor on a BaseSectorFragment that already exists, taking the value from
 * a Provider. The constructor and create only keep the Provider. injectMembers fetches the value
 * and hands it to the static method, which does the plain field write.
 */
package com.tormerio.connect.connect.fragments;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSectorFragment_MembersInjector implements MembersInjector<BaseSectorFragment> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public BaseSectorFragment_MembersInjector(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<BaseSectorFragment> create(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new BaseSectorFragment_MembersInjector(crashReportingInteractorProvider);
  }

  @Override
  public void injectMembers(BaseSectorFragment instance) {
    // get() runs on every injection, so whether fragments share one interactor depends on how the
    // Provider is bound.
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  public static void injectCrashReportingInteractor(BaseSectorFragment instance, ICrashReportingInteractor crashReportingInteractor) {
    // The value is written as given, null included, with no check here.
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
