/*
 * Sets five collaborator fields on a DocumentListViewModel from stored Providers: a document list
 * provider, a saved search list provider, an IMyConnectInteracting, a menu list provider and a
 * SectionOpeningInteractor. The constructor or create keeps the providers, and injectMembers calls
 * get on each once per injection and passes the value to a public static setter. The injectors for
 * MyConnectCellListViewModel, NotificationsListViewModel and RecentlyViewedListViewModel call
 * these same five setters. Renaming or retyping a field here therefore reaches those classes too.
 */
package com.tormerio.connect.connect.fragments.document_list;

import com.tormerio.connect.connect.interactors.SectionOpeningInteractor;
import com.tormerio.connect.connect.providers.DocumentListProviders.DocumentListProvider;
import com.tormerio.connect.connect.providers.DocumentListProviders.IMyConnectInteracting;
import com.tormerio.connect.connect.providers.DocumentListProviders.SavedSearchListProvider;
import com.tormerio.connect.connect.providers.IMenuListProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentListViewModel_MembersInjector implements MembersInjector<DocumentListViewModel> {
  private final Provider<DocumentListProvider> documentListProvider;

  private final Provider<SavedSearchListProvider> savedSearchListProvider;

  private final Provider<IMyConnectInteracting> interactorProvider;

  private final Provider<IMenuListProvider> menuProvider;

  private final Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider;

  public DocumentListViewModel_MembersInjector(
      Provider<DocumentListProvider> documentListProvider,
      Provider<SavedSearchListProvider> savedSearchListProvider,
      Provider<IMyConnectInteracting> interactorProvider,
      Provider<IMenuListProvider> menuProvider,
      Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider) {
    this.documentListProvider = documentListProvider;
    this.savedSearchListProvider = savedSearchListProvider;
    this.interactorProvider = interactorProvider;
    this.menuProvider = menuProvider;
    this.sectionOpeningInteractorProvider = sectionOpeningInteractorProvider;
  }

  public static MembersInjector<DocumentListViewModel> create(
      Provider<DocumentListProvider> documentListProvider,
      Provider<SavedSearchListProvider> savedSearchListProvider,
      Provider<IMyConnectInteracting> interactorProvider,
      Provider<IMenuListProvider> menuProvider,
      Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider) {
    return new DocumentListViewModel_MembersInjector(documentListProvider, savedSearchListProvider, interactorProvider, menuProvider, sectionOpeningInteractorProvider);
  }

  /**
   * Each call asks every provider again. Whether two injected view models share an object
   * therefore depends on how that provider is bound, not on this class.
   */
  @Override
  public void injectMembers(DocumentListViewModel instance) {
    // The fields are assigned in this order. If a provider throws, the fields before it are
    // already set and the ones after it are left untouched.
    injectDocumentListProvider(instance, documentListProvider.get());
    injectSavedSearchListProvider(instance, savedSearchListProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectMenuProvider(instance, menuProvider.get());
    injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
  }

  /**
   * Writes the field directly with no null check. A provider that yields null leaves the view
   * model with a null field, and a null instance throws NullPointerException.
   */
  public static void injectDocumentListProvider(DocumentListViewModel instance,
      DocumentListProvider documentListProvider) {
    instance.documentListProvider = documentListProvider;
  }

  public static void injectSavedSearchListProvider(DocumentListViewModel instance,
      SavedSearchListProvider savedSearchListProvider) {
    instance.savedSearchListProvider = savedSearchListProvider;
  }

  public static void injectInteractor(DocumentListViewModel instance,
      IMyConnectInteracting interactor) {
    instance.interactor = interactor;
  }

  public static void injectMenuProvider(DocumentListViewModel instance,
      IMenuListProvider menuProvider) {
    instance.menuProvider = menuProvider;
  }

  public static void injectSectionOpeningInteractor(DocumentListViewModel instance,
      SectionOpeningInteractor sectionOpeningInteractor) {
    instance.sectionOpeningInteractor = sectionOpeningInteractor;
  }
}
