/*
 * Sets the dependency fields of an ArticleHeaderCellViewModel that already exists, using four
 * Dagger providers it holds from construction. injectMembers takes one value from each provider.
 * It hands the date helper and the crash-reporting interactor to CellViewModel_MembersInjector's
 * static setters, then writes the interactor and the recently-viewed provider through this class's
 * own static setters. Those setters can also be called on their own to fill a single field without
 * building an injector.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.header_cell;

import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel_MembersInjector;
import com.tormerio.connect.connect.helpers.DateHelper;
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;
import com.tormerio.connect.connect.providers.DocumentListProviders.IMyConnectInteracting;
import com.tormerio.connect.connect.providers.DocumentListProviders.RecentlyViewedProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleHeaderCellViewModel_MembersInjector implements MembersInjector<ArticleHeaderCellViewModel> {
  /**
   * The providers are kept unresolved and get() is called only inside injectMembers, so each
   * injection asks the providers again instead of reusing a value fetched here.
   */
  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  private final Provider<IMyConnectInteracting> interactorProvider;

  private final Provider<RecentlyViewedProvider> recentlyViewedProvider;

  public ArticleHeaderCellViewModel_MembersInjector(Provider<DateHelper> dateHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<IMyConnectInteracting> interactorProvider,
      Provider<RecentlyViewedProvider> recentlyViewedProvider) {
    this.dateHelperProvider = dateHelperProvider;
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.recentlyViewedProvider = recentlyViewedProvider;
  }

  public static MembersInjector<ArticleHeaderCellViewModel> create(
      Provider<DateHelper> dateHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<IMyConnectInteracting> interactorProvider,
      Provider<RecentlyViewedProvider> recentlyViewedProvider) {
    return new ArticleHeaderCellViewModel_MembersInjector(dateHelperProvider, crashReportingInteractorProvider, interactorProvider, recentlyViewedProvider);
  }

  /**
   * The two CellViewModel fields are set before this type's own two. Calling this again on the
   * same instance overwrites all four fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(ArticleHeaderCellViewModel instance) {
    CellViewModel_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
    CellViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectRecentlyViewedProvider(instance, recentlyViewedProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null argument is stored as is. The field
   * must stay visible to this package for the assignment to compile.
   */
  public static void injectInteractor(ArticleHeaderCellViewModel instance,
      IMyConnectInteracting interactor) {
    instance.interactor = interactor;
  }

  public static void injectRecentlyViewedProvider(ArticleHeaderCellViewModel instance,
      RecentlyViewedProvider recentlyViewedProvider) {
    instance.recentlyViewedProvider = recentlyViewedProvider;
  }
}
