/*
 * Builds CredentialsService objects with their crash reporting interactor already filled in. get
 * creates a new instance through the no-argument constructor. It then uses
 * CredentialsService_MembersInjector's static setter to fill that field from the stored provider,
 * so callers receive the service already wired.
 */
package com.tormerio.connect.connect.global;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsService_Factory implements Factory<CredentialsService> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public CredentialsService_Factory(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  @Override
  public CredentialsService get() {
    CredentialsService instance = newInstance();
    CredentialsService_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
    return instance;
  }

  public static CredentialsService_Factory create(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new CredentialsService_Factory(crashReportingInteractorProvider);
  }

  public static CredentialsService newInstance() {
    // newInstance only constructs and does not inject, so a caller that uses it alone must set the
    // crash reporting interactor itself.
    return new CredentialsService();
  }
}
