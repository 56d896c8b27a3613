/*
 * Supplies LoginViewModel objects through constructor injection. create stores four providers.
 * Each get call resolves all four in parameter order and hands them to newInstance, which calls
 * the LoginViewModel constructor. Every call therefore yields a new view model, while whether its
 * dependencies are shared depends on how they are bound.
 */
package com.tormerio.connect.connect.interactors;

import com.tormerio.connect.connect.helpers.INotificationHelper;
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ILoginInteractor> interactorProvider;

  private final Provider<ErrorMessageProvider> errorMessageProvider;

  private final Provider<INotificationHelper> notificationHelperProvider;

  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public LoginViewModel_Factory(Provider<ILoginInteractor> interactorProvider,
      Provider<ErrorMessageProvider> errorMessageProvider,
      Provider<INotificationHelper> notificationHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.errorMessageProvider = errorMessageProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are resolved left to right. An exception from one stops the rest, and no view
    // model is built.
    return newInstance(interactorProvider.get(), errorMessageProvider.get(), notificationHelperProvider.get(), crashReportingInteractorProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<ILoginInteractor> interactorProvider,
      Provider<ErrorMessageProvider> errorMessageProvider,
      Provider<INotificationHelper> notificationHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new LoginViewModel_Factory(interactorProvider, errorMessageProvider, notificationHelperProvider, crashReportingInteractorProvider);
  }

  /**
   * Builds the view model from values already in hand, without touching any provider.
   */
  public static LoginViewModel newInstance(ILoginInteractor interactor,
      ErrorMessageProvider errorMessageProvider, INotificationHelper notificationHelper,
      ICrashReportingInteractor crashReportingInteractor) {
    return new LoginViewModel(interactor, errorMessageProvider, notificationHelper, crashReportingInteractor);
  }
}
