/*
 * Fills all seven collaborator fields of a MyConnectCellListViewModel from stored Providers. Five
 * of them are the fields that DocumentListViewModel also declares, and they are set through the
 * static setters of DocumentListViewModel_MembersInjector. That compiles only because a
 * MyConnectCellListViewModel can be passed where a DocumentListViewModel is expected. The other
 * two, myConnectInteractor and myConnectProvider, are set by the setters here. injectMembers sets
 * the shared fields first and the class's own fields last.
 */
package com.tormerio.connect.connect.fragments.document_list;

import com.tormerio.connect.connect.interactors.SectionOpeningInteractor;
import com.tormerio.connect.connect.providers.DocumentListProviders.DocumentListProvider;
import com.tormerio.connect.connect.providers.DocumentListProviders.IMyConnectInteracting;
import com.tormerio.connect.connect.providers.DocumentListProviders.MyConnectProvider;
import com.tormerio.connect.connect.providers.DocumentListProviders.SavedSearchListProvider;
import com.tormerio.connect.connect.providers.IMenuListProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyConnectCellListViewModel_MembersInjector implements MembersInjector<MyConnectCellListViewModel> {
  private final Provider<DocumentListProvider> documentListProvider;

  private final Provider<SavedSearchListProvider> savedSearchListProvider;

  private final Provider<IMyConnectInteracting> interactorProvider;

  private final Provider<IMenuListProvider> menuProvider;

  private final Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider;

  /**
   * A second IMyConnectInteracting source, kept apart from interactorProvider. Each gets its own
   * get call, so the interactor and myConnectInteractor fields hold the same object only if both
   * providers are bound to yield it.
   */
  private final Provider<IMyConnectInteracting> myConnectInteractorProvider;

  private final Provider<MyConnectProvider> myConnectProvider;

  public MyConnectCellListViewModel_MembersInjector(
      Provider<DocumentListProvider> documentListProvider,
      Provider<SavedSearchListProvider> savedSearchListProvider,
      Provider<IMyConnectInteracting> interactorProvider,
      Provider<IMenuListProvider> menuProvider,
      Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider,
      Provider<IMyConnectInteracting> myConnectInteractorProvider,
      Provider<MyConnectProvider> myConnectProvider) {
    this.documentListProvider = documentListProvider;
    this.savedSearchListProvider = savedSearchListProvider;
    this.interactorProvider = interactorProvider;
    this.menuProvider = menuProvider;
    this.sectionOpeningInteractorProvider = sectionOpeningInteractorProvider;
    this.myConnectInteractorProvider = myConnectInteractorProvider;
    this.myConnectProvider = myConnectProvider;
  }

  public static MembersInjector<MyConnectCellListViewModel> create(
      Provider<DocumentListProvider> documentListProvider,
      Provider<SavedSearchListProvider> savedSearchListProvider,
      Provider<IMyConnectInteracting> interactorProvider,
      Provider<IMenuListProvider> menuProvider,
      Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider,
      Provider<IMyConnectInteracting> myConnectInteractorProvider,
      Provider<MyConnectProvider> myConnectProvider) {
    return new MyConnectCellListViewModel_MembersInjector(documentListProvider, savedSearchListProvider, interactorProvider, menuProvider, sectionOpeningInteractorProvider, myConnectInteractorProvider, myConnectProvider);
  }

  @Override
  public void injectMembers(MyConnectCellListViewModel instance) {
    // Because the setters of DocumentListViewModel_MembersInjector are reused, a change to how
    // those shared fields are assigned is picked up here without editing this class. The provider
    // list for create must still match in number and order.
    DocumentListViewModel_MembersInjector.injectDocumentListProvider(instance, documentListProvider.get());
    DocumentListViewModel_MembersInjector.injectSavedSearchListProvider(instance, savedSearchListProvider.get());
    DocumentListViewModel_MembersInjector.injectInteractor(instance, interactorProvider.get());
    DocumentListViewModel_MembersInjector.injectMenuProvider(instance, menuProvider.get());
    DocumentListViewModel_MembersInjector.injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
    // If any get above throws, these last two fields stay unset while the shared ones are already
    // filled.
    injectMyConnectInteractor(instance, myConnectInteractorProvider.get());
    injectMyConnectProvider(instance, myConnectProvider.get());
  }

  public static void injectMyConnectInteractor(MyConnectCellListViewModel instance,
      IMyConnectInteracting myConnectInteractor) {
    instance.myConnectInteractor = myConnectInteractor;
  }

  /**
   * Stores the value as given, null included. A null instance throws NullPointerException on the
   * assignment.
   */
  public static void injectMyConnectProvider(MyConnectCellListViewModel instance,
      MyConnectProvider myConnectProvider) {
    instance.myConnectProvider = myConnectProvider;
  }
}
