/*
 * Sets crashReportingInteractor on an existing FragmentBase. The Provider is kept until
 * injectMembers fetches a value from it and passes that value to the static setter.
 */
package com.tormerio.connect.connect.fragments;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentBase_MembersInjector implements MembersInjector<FragmentBase> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public FragmentBase_MembersInjector(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<FragmentBase> create(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new FragmentBase_MembersInjector(crashReportingInteractorProvider);
  }

  @Override
  public void injectMembers(FragmentBase instance) {
    // The value comes from the Provider on each call. Injecting the same fragment twice overwrites
    // the field.
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  public static void injectCrashReportingInteractor(FragmentBase instance, ICrashReportingInteractor crashReportingInteractor) {
    // The argument is stored unchanged, null included, and no earlier value is checked.
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
