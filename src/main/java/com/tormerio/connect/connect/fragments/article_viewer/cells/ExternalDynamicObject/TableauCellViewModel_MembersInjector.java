/*
 * Populates four fields of an existing TableauCellViewModel. The constructor and create store the
 * four Providers, and injectMembers calls get() on each once per call. Two values go through
 * CellViewModel_MembersInjector and one through InfogramCellViewModel_MembersInjector's static
 * setter. Only documentContainerProvider is written by this class.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject;

import com.tormerio.connect.connect.fragments.article_viewer.cells.webview_cell.DocumentHtmlContentProvider;
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel_MembersInjector;
import com.tormerio.connect.connect.helpers.DateHelper;
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;
import com.tormerio.connect.connect.providers.DocumentContainerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TableauCellViewModel_MembersInjector implements MembersInjector<TableauCellViewModel> {
  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  private final Provider<DocumentHtmlContentProvider> documentHtmlContentProvider;

  private final Provider<DocumentContainerProvider> documentContainerProvider;

  /**
   * The four Providers each have a distinct type, so passing them out of order does not compile.
   */
  public TableauCellViewModel_MembersInjector(Provider<DateHelper> dateHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<DocumentHtmlContentProvider> documentHtmlContentProvider,
      Provider<DocumentContainerProvider> documentContainerProvider) {
    this.dateHelperProvider = dateHelperProvider;
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
    this.documentHtmlContentProvider = documentHtmlContentProvider;
    this.documentContainerProvider = documentContainerProvider;
  }

  public static MembersInjector<TableauCellViewModel> create(Provider<DateHelper> dateHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<DocumentHtmlContentProvider> documentHtmlContentProvider,
      Provider<DocumentContainerProvider> documentContainerProvider) {
    return new TableauCellViewModel_MembersInjector(dateHelperProvider, crashReportingInteractorProvider, documentHtmlContentProvider, documentContainerProvider);
  }

  @Override
  public void injectMembers(TableauCellViewModel instance) {
    // The order is the cell base fields first, then the HTML content field through the Infogram
    // injector, then this class's own field.
    CellViewModel_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
    CellViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
    // Set through the Infogram injector's method rather than one of this class.
    InfogramCellViewModel_MembersInjector.injectDocumentHtmlContentProvider(instance, documentHtmlContentProvider.get());
    injectDocumentContainerProvider(instance, documentContainerProvider.get());
  }

  /**
   * A plain public static assignment; the value is stored unchanged.
   */
  public static void injectDocumentContainerProvider(TableauCellViewModel instance, DocumentContainerProvider documentContainerProvider) {
    instance.documentContainerProvider = documentContainerProvider;
  }
}
