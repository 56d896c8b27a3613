/*
 * Gives an ArticleViewer its crash reporting interactor by reading one value from a Dagger
 * provider and writing it into the activity's field.
 */
package com.tormerio.connect.connect.activities.article;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleViewer_MembersInjector implements MembersInjector<ArticleViewer> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public ArticleViewer_MembersInjector(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<ArticleViewer> create(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new ArticleViewer_MembersInjector(crashReportingInteractorProvider);
  }

  /**
   * The provider is queried on every call, so whether two viewers get a shared interactor or
   * separate ones depends on how that binding is scoped.
   */
  @Override
  public void injectMembers(ArticleViewer instance) {
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  /**
   * Direct field write, so the field must be visible from this package.
   */
  public static void injectCrashReportingInteractor(ArticleViewer instance,
      ICrashReportingInteractor crashReportingInteractor) {
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
