/*
 * Fills the injected fields of a HeadlineAnalysisCellListViewModel that has already been
 * constructed, using six Providers. The constructor and create only keep the Providers.
 * injectMembers calls get() on each once per call, in field order. Five values are written through
 * DocumentListViewModel_MembersInjector's static methods, so that injector controls how they land.
 * Only headlineAnalysisProvider is assigned in this class.
 */
package com.tormerio.connect.connect.fragments.document_list.HeadlineAnalysis;

import com.tormerio.connect.connect.fragments.document_list.DocumentListViewModel_MembersInjector;
import com.tormerio.connect.connect.interactors.SectionOpeningInteractor;
import com.tormerio.connect.connect.providers.DocumentListProviders.DocumentListProvider;
import com.tormerio.connect.connect.providers.DocumentListProviders.HeadlineAnalysisProvider;
import com.tormerio.connect.connect.providers.DocumentListProviders.IMyConnectInteracting;
import com.tormerio.connect.connect.providers.DocumentListProviders.SavedSearchListProvider;
import com.tormerio.connect.connect.providers.IMenuListProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadlineAnalysisCellListViewModel_MembersInjector implements MembersInjector<HeadlineAnalysisCellListViewModel> {
  /**
   * Kept as Providers, so no dependency is fetched or built before an instance is injected.
   */
  private final Provider<DocumentListProvider> documentListProvider;

  private final Provider<SavedSearchListProvider> savedSearchListProvider;

  private final Provider<IMyConnectInteracting> interactorProvider;

  private final Provider<IMenuListProvider> menuProvider;

  private final Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider;

  private final Provider<HeadlineAnalysisProvider> headlineAnalysisProvider;

  /**
   * All six Provider types differ, so a wrong argument order is a compile error rather than a
   * silent swap.
   */
  public HeadlineAnalysisCellListViewModel_MembersInjector(Provider<DocumentListProvider> documentListProvider,
      Provider<SavedSearchListProvider> savedSearchListProvider,
      Provider<IMyConnectInteracting> interactorProvider,
      Provider<IMenuListProvider> menuProvider,
      Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider,
      Provider<HeadlineAnalysisProvider> headlineAnalysisProvider) {
    this.documentListProvider = documentListProvider;
    this.savedSearchListProvider = savedSearchListProvider;
    this.interactorProvider = interactorProvider;
    this.menuProvider = menuProvider;
    this.sectionOpeningInteractorProvider = sectionOpeningInteractorProvider;
    this.headlineAnalysisProvider = headlineAnalysisProvider;
  }

  public static MembersInjector<HeadlineAnalysisCellListViewModel> create(Provider<DocumentListProvider> documentListProvider,
      Provider<SavedSearchListProvider> savedSearchListProvider,
      Provider<IMyConnectInteracting> interactorProvider,
      Provider<IMenuListProvider> menuProvider,
      Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider,
      Provider<HeadlineAnalysisProvider> headlineAnalysisProvider) {
    return new HeadlineAnalysisCellListViewModel_MembersInjector(documentListProvider, savedSearchListProvider, interactorProvider, menuProvider, sectionOpeningInteractorProvider, headlineAnalysisProvider);
  }

  @Override
  public void injectMembers(HeadlineAnalysisCellListViewModel instance) {
    // The five list-level dependencies are written through the other injector before this view
    // model's own field. Whether each get() returns a new object or a shared one depends on the
    // Provider's binding.
    DocumentListViewModel_MembersInjector.injectDocumentListProvider(instance, documentListProvider.get());
    DocumentListViewModel_MembersInjector.injectSavedSearchListProvider(instance, savedSearchListProvider.get());
    DocumentListViewModel_MembersInjector.injectInteractor(instance, interactorProvider.get());
    DocumentListViewModel_MembersInjector.injectMenuProvider(instance, menuProvider.get());
    DocumentListViewModel_MembersInjector.injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
    // Written last, after the inherited fields are set.
    injectHeadlineAnalysisProvider(instance, headlineAnalysisProvider.get());
  }

  /**
   * Public and static so the field can be set without an injector instance. The argument is stored
   * as given.
   */
  public static void injectHeadlineAnalysisProvider(HeadlineAnalysisCellListViewModel instance, HeadlineAnalysisProvider headlineAnalysisProvider) {
    instance.headlineAnalysisProvider = headlineAnalysisProvider;
  }
}
