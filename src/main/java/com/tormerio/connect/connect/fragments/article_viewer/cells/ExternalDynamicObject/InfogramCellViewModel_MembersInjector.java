/*
 * Sets three fields on an InfogramCellViewModel that already exists. Its Providers are stored by
 * the constructor or create and are only read inside injectMembers. The date helper and crash
 * reporting interactor go through CellViewModel_MembersInjector's static setters, and the HTML
 * content provider is assigned here.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject;

import com.tormerio.connect.connect.fragments.article_viewer.cells.webview_cell.DocumentHtmlContentProvider;
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel_MembersInjector;
import com.tormerio.connect.connect.helpers.DateHelper;
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfogramCellViewModel_MembersInjector implements MembersInjector<InfogramCellViewModel> {
  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  private final Provider<DocumentHtmlContentProvider> documentHtmlContentProvider;

  public InfogramCellViewModel_MembersInjector(Provider<DateHelper> dateHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<DocumentHtmlContentProvider> documentHtmlContentProvider) {
    this.dateHelperProvider = dateHelperProvider;
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
    this.documentHtmlContentProvider = documentHtmlContentProvider;
  }

  public static MembersInjector<InfogramCellViewModel> create(Provider<DateHelper> dateHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<DocumentHtmlContentProvider> documentHtmlContentProvider) {
    return new InfogramCellViewModel_MembersInjector(dateHelperProvider, crashReportingInteractorProvider, documentHtmlContentProvider);
  }

  @Override
  public void injectMembers(InfogramCellViewModel instance) {
    // Fields set through the cell base injector are written before this class's own field, each
    // from a fresh get().
    CellViewModel_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
    CellViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
    injectDocumentHtmlContentProvider(instance, documentHtmlContentProvider.get());
  }

  /**
   * TableauCellViewModel_MembersInjector also calls this static method to set the same field on a
   * TableauCellViewModel. Changing its parameter type therefore affects that injector too.
   */
  public static void injectDocumentHtmlContentProvider(InfogramCellViewModel instance, DocumentHtmlContentProvider documentHtmlContentProvider) {
    instance.documentHtmlContentProvider = documentHtmlContentProvider;
  }
}
