/*
 * Gives a FoldersInteractor its LastFolderMySavedHelper. The provider passed to the constructor or
 * create is kept, and injectMembers calls its get once per injection and stores the result through
 * injectLastFolderMySavedHelper.
 */
package com.tormerio.connect.connect.fragments.document_list;

import com.tormerio.connect.connect.helpers.LastFolderMySavedHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoldersInteractor_MembersInjector implements MembersInjector<FoldersInteractor> {
  private final Provider<LastFolderMySavedHelper> lastFolderMySavedHelperProvider;

  public FoldersInteractor_MembersInjector(
      Provider<LastFolderMySavedHelper> lastFolderMySavedHelperProvider) {
    this.lastFolderMySavedHelperProvider = lastFolderMySavedHelperProvider;
  }

  public static MembersInjector<FoldersInteractor> create(
      Provider<LastFolderMySavedHelper> lastFolderMySavedHelperProvider) {
    return new FoldersInteractor_MembersInjector(lastFolderMySavedHelperProvider);
  }

  @Override
  public void injectMembers(FoldersInteractor instance) {
    injectLastFolderMySavedHelper(instance, lastFolderMySavedHelperProvider.get());
  }

  /**
   * Assigns the field directly and stores null as given. It can also be called by hand to put in a
   * different helper.
   */
  public static void injectLastFolderMySavedHelper(FoldersInteractor instance,
      LastFolderMySavedHelper lastFolderMySavedHelper) {
    instance.lastFolderMySavedHelper = lastFolderMySavedHelper;
  }
}
