/*
 * Sets the credentials service and crash reporting interactor fields of a NavigationActivity from
 * two Dagger providers. The static inject methods are shared: MainConnectActivity's injector calls
 * them with its own instances, so both activities get these two fields filled the same way.
 */
package com.tormerio.connect.connect.activities;

import com.tormerio.connect.connect.global.CredentialsService;
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationActivity_MembersInjector implements MembersInjector<NavigationActivity> {
  private final Provider<CredentialsService> credentialsServiceProvider;

  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public NavigationActivity_MembersInjector(
      Provider<CredentialsService> credentialsServiceProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.credentialsServiceProvider = credentialsServiceProvider;
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<NavigationActivity> create(
      Provider<CredentialsService> credentialsServiceProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new NavigationActivity_MembersInjector(credentialsServiceProvider, crashReportingInteractorProvider);
  }

  @Override
  public void injectMembers(NavigationActivity instance) {
    // Each injectMembers call asks both providers once, in this order, and stores the results
    // without checking them.
    injectCredentialsService(instance, credentialsServiceProvider.get());
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so the field in NavigationActivity
   * must not be private.
   */
  public static void injectCredentialsService(NavigationActivity instance,
      CredentialsService credentialsService) {
    instance.credentialsService = credentialsService;
  }

  public static void injectCrashReportingInteractor(NavigationActivity instance,
      ICrashReportingInteractor crashReportingInteractor) {
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
