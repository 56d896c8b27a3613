/*
 * Injects an ArticleWebViewCellViewModel's fields from three providers held since construction.
 * The date helper and the crash-reporting interactor are set through
 * CellViewModel_MembersInjector's static setters. The HTML content provider is stored by
 * injectDocumentHtmlContentProvider. DocumentHtmlContentProvider has no import, so it resolves
 * from this same webview_cell package.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.webview_cell;

import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel_MembersInjector;
import com.tormerio.connect.connect.helpers.DateHelper;
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleWebViewCellViewModel_MembersInjector implements MembersInjector<ArticleWebViewCellViewModel> {
  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  /**
   * Wraps the source of the cell's HTML content. Its get() is deferred until injectMembers runs.
   */
  private final Provider<DocumentHtmlContentProvider> documentHtmlContentProvider;

  public ArticleWebViewCellViewModel_MembersInjector(Provider<DateHelper> dateHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<DocumentHtmlContentProvider> documentHtmlContentProvider) {
    this.dateHelperProvider = dateHelperProvider;
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
    this.documentHtmlContentProvider = documentHtmlContentProvider;
  }

  public static MembersInjector<ArticleWebViewCellViewModel> create(
      Provider<DateHelper> dateHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<DocumentHtmlContentProvider> documentHtmlContentProvider) {
    return new ArticleWebViewCellViewModel_MembersInjector(dateHelperProvider, crashReportingInteractorProvider, documentHtmlContentProvider);
  }

  /**
   * The shared CellViewModel fields are set before the HTML content provider. Calling this twice
   * replaces all three fields with whatever the providers currently return.
   */
  @Override
  public void injectMembers(ArticleWebViewCellViewModel instance) {
    CellViewModel_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
    CellViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
    injectDocumentHtmlContentProvider(instance, documentHtmlContentProvider.get());
  }

  /**
   * Direct assignment with no checks. A null argument leaves the field null, and the field must be
   * reachable from this package.
   */
  public static void injectDocumentHtmlContentProvider(ArticleWebViewCellViewModel instance,
      DocumentHtmlContentProvider documentHtmlContentProvider) {
    instance.documentHtmlContentProvider = documentHtmlContentProvider;
  }
}
