/*
 * Gives an AuthorViewerViewModel its analyst provider and crash reporting interactor. Both values
 * come from Dagger providers held since construction. injectMembers asks each provider for one
 * instance per call and stores it in the matching field through the static inject methods, analyst
 * provider first.
 */
package com.tormerio.connect.connect.activities.article;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;
import com.tormerio.connect.connect.providers.IAnalystProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorViewerViewModel_MembersInjector implements MembersInjector<AuthorViewerViewModel> {
  private final Provider<IAnalystProvider> analystProvider;

  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  /**
   * The parameter is a javax.inject.Provider wrapping an IAnalystProvider, not the
   * IAnalystProvider itself, so no instance is obtained until injection.
   */
  public AuthorViewerViewModel_MembersInjector(Provider<IAnalystProvider> analystProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.analystProvider = analystProvider;
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<AuthorViewerViewModel> create(
      Provider<IAnalystProvider> analystProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new AuthorViewerViewModel_MembersInjector(analystProvider, crashReportingInteractorProvider);
  }

  @Override
  public void injectMembers(AuthorViewerViewModel instance) {
    injectAnalystProvider(instance, analystProvider.get());
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  /**
   * Takes the interface type, so any IAnalystProvider implementation bound in the graph can be
   * stored.
   */
  public static void injectAnalystProvider(AuthorViewerViewModel instance,
      IAnalystProvider analystProvider) {
    instance.analystProvider = analystProvider;
  }

  public static void injectCrashReportingInteractor(AuthorViewerViewModel instance,
      ICrashReportingInteractor crashReportingInteractor) {
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
