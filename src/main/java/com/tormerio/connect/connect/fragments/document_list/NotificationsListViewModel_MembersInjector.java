/*
 * Fills a NotificationsListViewModel with the five collaborators it shares with
 * DocumentListViewModel, plus its own NotificationsListProvider. The shared fields go through the
 * static setters of DocumentListViewModel_MembersInjector, which accept the instance because it
 * can be passed as a DocumentListViewModel. Only the notifications field has a setter in this
 * class. The constructor or create keeps all six providers, and injectMembers calls get on each
 * once and assigns the results in order.
 */
package com.tormerio.connect.connect.fragments.document_list;

import com.tormerio.connect.connect.interactors.SectionOpeningInteractor;
import com.tormerio.connect.connect.providers.DocumentListProviders.DocumentListProvider;
import com.tormerio.connect.connect.providers.DocumentListProviders.IMyConnectInteracting;
import com.tormerio.connect.connect.providers.DocumentListProviders.NotificationsListProvider;
import com.tormerio.connect.connect.providers.DocumentListProviders.SavedSearchListProvider;
import com.tormerio.connect.connect.providers.IMenuListProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsListViewModel_MembersInjector implements MembersInjector<NotificationsListViewModel> {
  private final Provider<DocumentListProvider> documentListProvider;

  private final Provider<SavedSearchListProvider> savedSearchListProvider;

  private final Provider<IMyConnectInteracting> interactorProvider;

  private final Provider<IMenuListProvider> menuProvider;

  private final Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider;

  /**
   * This is the one provider here that DocumentListViewModel_MembersInjector does not hold. The
   * other five mirror its fields one for one.
   */
  private final Provider<NotificationsListProvider> notificationsListProvider;

  public NotificationsListViewModel_MembersInjector(
      Provider<DocumentListProvider> documentListProvider,
      Provider<SavedSearchListProvider> savedSearchListProvider,
      Provider<IMyConnectInteracting> interactorProvider,
      Provider<IMenuListProvider> menuProvider,
      Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider,
      Provider<NotificationsListProvider> notificationsListProvider) {
    this.documentListProvider = documentListProvider;
    this.savedSearchListProvider = savedSearchListProvider;
    this.interactorProvider = interactorProvider;
    this.menuProvider = menuProvider;
    this.sectionOpeningInteractorProvider = sectionOpeningInteractorProvider;
    this.notificationsListProvider = notificationsListProvider;
  }

  /**
   * The parameters must come in the same order as the constructor's. No two provider types repeat,
   * so the compiler rejects a swapped pair.
   */
  public static MembersInjector<NotificationsListViewModel> create(
      Provider<DocumentListProvider> documentListProvider,
      Provider<SavedSearchListProvider> savedSearchListProvider,
      Provider<IMyConnectInteracting> interactorProvider,
      Provider<IMenuListProvider> menuProvider,
      Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider,
      Provider<NotificationsListProvider> notificationsListProvider) {
    return new NotificationsListViewModel_MembersInjector(documentListProvider, savedSearchListProvider, interactorProvider, menuProvider, sectionOpeningInteractorProvider, notificationsListProvider);
  }

  @Override
  public void injectMembers(NotificationsListViewModel instance) {
    DocumentListViewModel_MembersInjector.injectDocumentListProvider(instance, documentListProvider.get());
    DocumentListViewModel_MembersInjector.injectSavedSearchListProvider(instance, savedSearchListProvider.get());
    DocumentListViewModel_MembersInjector.injectInteractor(instance, interactorProvider.get());
    DocumentListViewModel_MembersInjector.injectMenuProvider(instance, menuProvider.get());
    DocumentListViewModel_MembersInjector.injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
    // This runs last, so if any earlier get throws, notificationsListProvider stays unset while
    // the shared fields are already filled.
    injectNotificationsListProvider(instance, notificationsListProvider.get());
  }

  /**
   * Assigns the value as given with no null check. A null instance throws NullPointerException.
   */
  public static void injectNotificationsListProvider(NotificationsListViewModel instance,
      NotificationsListProvider notificationsListProvider) {
    instance.notificationsListProvider = notificationsListProvider;
  }
}
