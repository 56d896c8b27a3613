/*
 * Gives a DarkmodeSwitchPopup instance its crashReportingInteractor after the popup has been
 * constructed. The stored Provider is only read inside injectMembers, which passes the value to
 * the static setter.
 */
package com.tormerio.connect.connect.fragments;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DarkmodeSwitchPopup_MembersInjector implements MembersInjector<DarkmodeSwitchPopup> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public DarkmodeSwitchPopup_MembersInjector(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<DarkmodeSwitchPopup> create(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new DarkmodeSwitchPopup_MembersInjector(crashReportingInteractorProvider);
  }

  @Override
  public void injectMembers(DarkmodeSwitchPopup instance) {
    // The Provider decides whether each popup gets a new interactor or a shared one, since get()
    // is called once per injection.
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  public static void injectCrashReportingInteractor(DarkmodeSwitchPopup instance, ICrashReportingInteractor crashReportingInteractor) {
    // A plain field assignment: the field's visibility must allow a write from this package.
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
