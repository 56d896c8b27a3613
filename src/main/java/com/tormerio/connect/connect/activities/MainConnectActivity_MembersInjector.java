/*
 * Fills the injectable fields of a MainConnectActivity from three Dagger providers. injectMembers
 * takes one value from each provider per call. It hands the two fields declared for
 * NavigationActivity to that class's static injector methods, then sets its own feedbackProvider
 * field. Those static calls compile only because a MainConnectActivity can be passed where a
 * NavigationActivity is expected.
 */
package com.tormerio.connect.connect.activities;

import com.tormerio.connect.connect.global.CredentialsService;
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;
import com.tormerio.connect.connect.providers.FeedbackProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainConnectActivity_MembersInjector implements MembersInjector<MainConnectActivity> {
  private final Provider<CredentialsService> credentialsServiceProvider;

  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  private final Provider<FeedbackProvider> feedbackProvider;

  public MainConnectActivity_MembersInjector(
      Provider<CredentialsService> credentialsServiceProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<FeedbackProvider> feedbackProvider) {
    this.credentialsServiceProvider = credentialsServiceProvider;
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
    this.feedbackProvider = feedbackProvider;
  }

  public static MembersInjector<MainConnectActivity> create(
      Provider<CredentialsService> credentialsServiceProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<FeedbackProvider> feedbackProvider) {
    return new MainConnectActivity_MembersInjector(credentialsServiceProvider, crashReportingInteractorProvider, feedbackProvider);
  }

  @Override
  public void injectMembers(MainConnectActivity instance) {
    // Inherited fields are set first through the NavigationActivity injector, so this class writes
    // only the field it adds. get() is called on each injection, and the binding's scope decides
    // whether the same object comes back each time.
    NavigationActivity_MembersInjector.injectCredentialsService(instance, credentialsServiceProvider.get());
    NavigationActivity_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
    injectFeedbackProvider(instance, feedbackProvider.get());
  }

  public static void injectFeedbackProvider(MainConnectActivity instance,
      FeedbackProvider feedbackProvider) {
    instance.feedbackProvider = feedbackProvider;
  }
}
