/*
 * Sets the credentialsService field on an existing LastFolderMySavedHelper. injectMembers draws
 * one value from the stored provider per call and passes it to the static setter.
 * LastFolderMySavedHelper_Factory uses that same setter right after constructing a helper, so both
 * ways of creating a helper assign the field the same way.
 */
package com.tormerio.connect.connect.helpers;

import com.tormerio.connect.connect.global.CredentialsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LastFolderMySavedHelper_MembersInjector implements MembersInjector<LastFolderMySavedHelper> {
  private final Provider<CredentialsService> credentialsServiceProvider;

  public LastFolderMySavedHelper_MembersInjector(
      Provider<CredentialsService> credentialsServiceProvider) {
    this.credentialsServiceProvider = credentialsServiceProvider;
  }

  public static MembersInjector<LastFolderMySavedHelper> create(
      Provider<CredentialsService> credentialsServiceProvider) {
    return new LastFolderMySavedHelper_MembersInjector(credentialsServiceProvider);
  }

  @Override
  public void injectMembers(LastFolderMySavedHelper instance) {
    injectCredentialsService(instance, credentialsServiceProvider.get());
  }

  public static void injectCredentialsService(LastFolderMySavedHelper instance,
      CredentialsService credentialsService) {
    instance.credentialsService = credentialsService;
  }
}
