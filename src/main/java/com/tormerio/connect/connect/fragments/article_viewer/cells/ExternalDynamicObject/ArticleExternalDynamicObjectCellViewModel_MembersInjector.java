/*
 * Fills three fields of an ArticleExternalDynamicObjectCellViewModel that has already been
 * constructed. The constructor and create only keep the three Providers. injectMembers calls get()
 * on each Provider once, in field order. dateHelper and crashReportingInteractor are written
 * through CellViewModel_MembersInjector's static methods, and documentHtmlContentProvider is
 * written by this class.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject;

import com.tormerio.connect.connect.fragments.article_viewer.cells.webview_cell.DocumentHtmlContentProvider;
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel_MembersInjector;
import com.tormerio.connect.connect.helpers.DateHelper;
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleExternalDynamicObjectCellViewModel_MembersInjector implements MembersInjector<ArticleExternalDynamicObjectCellViewModel> {
  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  private final Provider<DocumentHtmlContentProvider> documentHtmlContentProvider;

  /**
   * The three Provider types are all different, so a swapped argument order fails to compile.
   */
  public ArticleExternalDynamicObjectCellViewModel_MembersInjector(Provider<DateHelper> dateHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<DocumentHtmlContentProvider> documentHtmlContentProvider) {
    this.dateHelperProvider = dateHelperProvider;
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
    this.documentHtmlContentProvider = documentHtmlContentProvider;
  }

  public static MembersInjector<ArticleExternalDynamicObjectCellViewModel> create(Provider<DateHelper> dateHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<DocumentHtmlContentProvider> documentHtmlContentProvider) {
    return new ArticleExternalDynamicObjectCellViewModel_MembersInjector(dateHelperProvider, crashReportingInteractorProvider, documentHtmlContentProvider);
  }

  @Override
  public void injectMembers(ArticleExternalDynamicObjectCellViewModel instance) {
    // The fields set through CellViewModel_MembersInjector come first, then the one this view
    // model adds. Each value is fetched on every call, so reinjecting an instance overwrites all
    // three.
    CellViewModel_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
    CellViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
    injectDocumentHtmlContentProvider(instance, documentHtmlContentProvider.get());
  }

  /**
   * Public and static, so a caller can set this field without an injector. The argument is stored
   * as given.
   */
  public static void injectDocumentHtmlContentProvider(ArticleExternalDynamicObjectCellViewModel instance, DocumentHtmlContentProvider documentHtmlContentProvider) {
    instance.documentHtmlContentProvider = documentHtmlContentProvider;
  }
}
