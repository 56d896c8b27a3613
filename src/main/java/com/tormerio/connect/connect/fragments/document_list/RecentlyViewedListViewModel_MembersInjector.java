/*
 * Sets a RecentlyViewedListViewModel's collaborator fields: the five it shares with
 * DocumentListViewModel and its own RecentlyViewedProvider. The constructor or create stores six
 * providers, and injectMembers calls get on each once. It writes the shared five through the
 * static setters of DocumentListViewModel_MembersInjector, which accept the instance as a
 * DocumentListViewModel. It then writes the recently viewed field through the setter here.
 */
package com.tormerio.connect.connect.fragments.document_list;

import com.tormerio.connect.connect.interactors.SectionOpeningInteractor;
import com.tormerio.connect.connect.providers.DocumentListProviders.DocumentListProvider;
import com.tormerio.connect.connect.providers.DocumentListProviders.IMyConnectInteracting;
import com.tormerio.connect.connect.providers.DocumentListProviders.RecentlyViewedProvider;
import com.tormerio.connect.connect.providers.DocumentListProviders.SavedSearchListProvider;
import com.tormerio.connect.connect.providers.IMenuListProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentlyViewedListViewModel_MembersInjector implements MembersInjector<RecentlyViewedListViewModel> {
  private final Provider<DocumentListProvider> documentListProvider;

  private final Provider<SavedSearchListProvider> savedSearchListProvider;

  private final Provider<IMyConnectInteracting> interactorProvider;

  private final Provider<IMenuListProvider> menuProvider;

  private final Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider;

  /**
   * The only provider not mirrored in DocumentListViewModel_MembersInjector.
   */
  private final Provider<RecentlyViewedProvider> recentlyViewedProvider;

  public RecentlyViewedListViewModel_MembersInjector(
      Provider<DocumentListProvider> documentListProvider,
      Provider<SavedSearchListProvider> savedSearchListProvider,
      Provider<IMyConnectInteracting> interactorProvider,
      Provider<IMenuListProvider> menuProvider,
      Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider,
      Provider<RecentlyViewedProvider> recentlyViewedProvider) {
    this.documentListProvider = documentListProvider;
    this.savedSearchListProvider = savedSearchListProvider;
    this.interactorProvider = interactorProvider;
    this.menuProvider = menuProvider;
    this.sectionOpeningInteractorProvider = sectionOpeningInteractorProvider;
    this.recentlyViewedProvider = recentlyViewedProvider;
  }

  /**
   * Takes the providers in the same order as the constructor. Each has a distinct type, so a wrong
   * order fails to compile.
   */
  public static MembersInjector<RecentlyViewedListViewModel> create(
      Provider<DocumentListProvider> documentListProvider,
      Provider<SavedSearchListProvider> savedSearchListProvider,
      Provider<IMyConnectInteracting> interactorProvider,
      Provider<IMenuListProvider> menuProvider,
      Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider,
      Provider<RecentlyViewedProvider> recentlyViewedProvider) {
    return new RecentlyViewedListViewModel_MembersInjector(documentListProvider, savedSearchListProvider, interactorProvider, menuProvider, sectionOpeningInteractorProvider, recentlyViewedProvider);
  }

  /**
   * This method lists the shared setters one by one. A field added to DocumentListViewModel and
   * its injector is not set here until a matching provider and call are added.
   */
  @Override
  public void injectMembers(RecentlyViewedListViewModel instance) {
    DocumentListViewModel_MembersInjector.injectDocumentListProvider(instance, documentListProvider.get());
    DocumentListViewModel_MembersInjector.injectSavedSearchListProvider(instance, savedSearchListProvider.get());
    DocumentListViewModel_MembersInjector.injectInteractor(instance, interactorProvider.get());
    DocumentListViewModel_MembersInjector.injectMenuProvider(instance, menuProvider.get());
    DocumentListViewModel_MembersInjector.injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
    // This runs after the shared fields, so a throwing get above leaves recentlyViewedProvider
    // unset.
    injectRecentlyViewedProvider(instance, recentlyViewedProvider.get());
  }

  /**
   * Stores the value with no null check. A null instance throws NullPointerException on the
   * assignment.
   */
  public static void injectRecentlyViewedProvider(RecentlyViewedListViewModel instance,
      RecentlyViewedProvider recentlyViewedProvider) {
    instance.recentlyViewedProvider = recentlyViewedProvider;
  }
}
