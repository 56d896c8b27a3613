/*
 * Gives an existing TabLayoutFullWidth its crash reporting interactor. create and the constructor
 * only keep the Provider; nothing is fetched until injectMembers, which calls the Provider once
 * per injected view. It assigns the result through injectCrashReportingInteractor, a setter that
 * other code may also call with a value of its own.
 */
package com.tormerio.connect.connect.fragments.risk_tool;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabLayoutFullWidth_MembersInjector implements MembersInjector<TabLayoutFullWidth> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public TabLayoutFullWidth_MembersInjector(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<TabLayoutFullWidth> create(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new TabLayoutFullWidth_MembersInjector(crashReportingInteractorProvider);
  }

  @Override
  public void injectMembers(TabLayoutFullWidth instance) {
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  public static void injectCrashReportingInteractor(TabLayoutFullWidth instance, ICrashReportingInteractor crashReportingInteractor) {
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
