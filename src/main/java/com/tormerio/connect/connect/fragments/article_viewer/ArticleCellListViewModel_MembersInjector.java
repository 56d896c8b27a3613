/*
 * Fills the injected fields of an ArticleCellListViewModel that has already been constructed,
 * using six Providers. The constructor and create only store the Providers, and nothing is fetched
 * until injectMembers runs. That method calls get() on each Provider once per call, in the order
 * the fields are listed. The first five values are written through
 * DocumentListViewModel_MembersInjector's static methods, so how those fields are set is decided
 * there. Only documentContainerProvider is assigned by this class.
 */
package com.tormerio.connect.connect.fragments.article_viewer;

import com.tormerio.connect.connect.fragments.document_list.DocumentListViewModel_MembersInjector;
import com.tormerio.connect.connect.interactors.SectionOpeningInteractor;
import com.tormerio.connect.connect.providers.DocumentContainerProvider;
import com.tormerio.connect.connect.providers.DocumentListProviders.DocumentListProvider;
import com.tormerio.connect.connect.providers.DocumentListProviders.IMyConnectInteracting;
import com.tormerio.connect.connect.providers.DocumentListProviders.SavedSearchListProvider;
import com.tormerio.connect.connect.providers.IMenuListProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleCellListViewModel_MembersInjector implements MembersInjector<ArticleCellListViewModel> {
  /**
   * Held as Providers rather than values, so no dependency is obtained until an instance is
   * injected.
   */
  private final Provider<DocumentListProvider> documentListProvider;

  private final Provider<SavedSearchListProvider> savedSearchListProvider;

  private final Provider<IMyConnectInteracting> interactorProvider;

  private final Provider<IMenuListProvider> menuProvider;

  private final Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider;

  private final Provider<DocumentContainerProvider> documentContainerProvider;

  /**
   * Each of the six Provider types differs, so passing them in the wrong order does not compile.
   */
  public ArticleCellListViewModel_MembersInjector(Provider<DocumentListProvider> documentListProvider,
      Provider<SavedSearchListProvider> savedSearchListProvider,
      Provider<IMyConnectInteracting> interactorProvider,
      Provider<IMenuListProvider> menuProvider,
      Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider,
      Provider<DocumentContainerProvider> documentContainerProvider) {
    this.documentListProvider = documentListProvider;
    this.savedSearchListProvider = savedSearchListProvider;
    this.interactorProvider = interactorProvider;
    this.menuProvider = menuProvider;
    this.sectionOpeningInteractorProvider = sectionOpeningInteractorProvider;
    this.documentContainerProvider = documentContainerProvider;
  }

  public static MembersInjector<ArticleCellListViewModel> create(Provider<DocumentListProvider> documentListProvider,
      Provider<SavedSearchListProvider> savedSearchListProvider,
      Provider<IMyConnectInteracting> interactorProvider,
      Provider<IMenuListProvider> menuProvider,
      Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider,
      Provider<DocumentContainerProvider> documentContainerProvider) {
    return new ArticleCellListViewModel_MembersInjector(documentListProvider, savedSearchListProvider, interactorProvider, menuProvider, sectionOpeningInteractorProvider, documentContainerProvider);
  }

  @Override
  public void injectMembers(ArticleCellListViewModel instance) {
    // The five list-level dependencies go through the other injector before the field this class
    // adds. Each get() may build a new object or return a shared one, depending on how the
    // Provider is bound.
    DocumentListViewModel_MembersInjector.injectDocumentListProvider(instance, documentListProvider.get());
    DocumentListViewModel_MembersInjector.injectSavedSearchListProvider(instance, savedSearchListProvider.get());
    DocumentListViewModel_MembersInjector.injectInteractor(instance, interactorProvider.get());
    DocumentListViewModel_MembersInjector.injectMenuProvider(instance, menuProvider.get());
    DocumentListViewModel_MembersInjector.injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
    // The one field that belongs to this view model is written last, after the inherited ones are
    // in place.
    injectDocumentContainerProvider(instance, documentContainerProvider.get());
  }

  /**
   * Public and static so the value can be set without an injector instance. The argument is stored
   * as given.
   */
  public static void injectDocumentContainerProvider(ArticleCellListViewModel instance, DocumentContainerProvider documentContainerProvider) {
    instance.documentContainerProvider = documentContainerProvider;
  }
}
