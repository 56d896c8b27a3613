/*
 * Supplies a LoadImageFromUrl object with its crash reporting interactor once it has been
 * constructed. The injector holds only a provider, and injectMembers requests one interactor from
 * it per call and writes it through the static setter. That setter assigns the field directly and
 * may also be called with any interactor, null included.
 */
package com.tormerio.connect.connect.helpers;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadImageFromUrl_MembersInjector implements MembersInjector<LoadImageFromUrl> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public LoadImageFromUrl_MembersInjector(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<LoadImageFromUrl> create(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new LoadImageFromUrl_MembersInjector(crashReportingInteractorProvider);
  }

  @Override
  public void injectMembers(LoadImageFromUrl instance) {
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  public static void injectCrashReportingInteractor(LoadImageFromUrl instance,
      ICrashReportingInteractor crashReportingInteractor) {
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
