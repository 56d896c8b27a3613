/*
 * Sets three fields of a MyConnectCellViewModelDataSource: its MyConnectProvider,
 * SectionOpeningInteractor and LastFolderMySavedHelper. The constructor or create keeps the
 * providers. Each injectMembers call runs get on all three in that order and hands the values to
 * the static setters below, which assign the fields directly. Unlike the list view model
 * injectors, this one shares no setters with DocumentListViewModel_MembersInjector.
 */
package com.tormerio.connect.connect.fragments.document_list;

import com.tormerio.connect.connect.helpers.LastFolderMySavedHelper;
import com.tormerio.connect.connect.interactors.SectionOpeningInteractor;
import com.tormerio.connect.connect.providers.DocumentListProviders.MyConnectProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyConnectCellViewModelDataSource_MembersInjector implements MembersInjector<MyConnectCellViewModelDataSource> {
  private final Provider<MyConnectProvider> myConnectProvider;

  private final Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider;

  private final Provider<LastFolderMySavedHelper> lastFolderMySavedHelperProvider;

  public MyConnectCellViewModelDataSource_MembersInjector(
      Provider<MyConnectProvider> myConnectProvider,
      Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider,
      Provider<LastFolderMySavedHelper> lastFolderMySavedHelperProvider) {
    this.myConnectProvider = myConnectProvider;
    this.sectionOpeningInteractorProvider = sectionOpeningInteractorProvider;
    this.lastFolderMySavedHelperProvider = lastFolderMySavedHelperProvider;
  }

  public static MembersInjector<MyConnectCellViewModelDataSource> create(
      Provider<MyConnectProvider> myConnectProvider,
      Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider,
      Provider<LastFolderMySavedHelper> lastFolderMySavedHelperProvider) {
    return new MyConnectCellViewModelDataSource_MembersInjector(myConnectProvider, sectionOpeningInteractorProvider, lastFolderMySavedHelperProvider);
  }

  /**
   * Injection is not all-or-nothing. A throwing provider leaves the earlier fields set and the
   * later ones as they were.
   */
  @Override
  public void injectMembers(MyConnectCellViewModelDataSource instance) {
    injectMyConnectProvider(instance, myConnectProvider.get());
    injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
    injectLastFolderMySavedHelper(instance, lastFolderMySavedHelperProvider.get());
  }

  public static void injectMyConnectProvider(MyConnectCellViewModelDataSource instance,
      MyConnectProvider myConnectProvider) {
    instance.myConnectProvider = myConnectProvider;
  }

  /**
   * This setter is public and static so the field can also be set outside injectMembers. The value
   * is stored with no null check.
   */
  public static void injectSectionOpeningInteractor(MyConnectCellViewModelDataSource instance,
      SectionOpeningInteractor sectionOpeningInteractor) {
    instance.sectionOpeningInteractor = sectionOpeningInteractor;
  }

  /**
   * FoldersInteractor_MembersInjector also supplies a LastFolderMySavedHelper, but each injector
   * holds its own provider for it.
   */
  public static void injectLastFolderMySavedHelper(MyConnectCellViewModelDataSource instance,
      LastFolderMySavedHelper lastFolderMySavedHelper) {
    instance.lastFolderMySavedHelper = lastFolderMySavedHelper;
  }
}
