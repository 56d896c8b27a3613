/*
 * Sets the credentials service on a TableauViewModel from a Dagger provider, fetching it once per
 * injectMembers call.
 */
package com.tormerio.connect.connect.activities.article;

import com.tormerio.connect.connect.global.CredentialsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TableauViewModel_MembersInjector implements MembersInjector<TableauViewModel> {
  private final Provider<CredentialsService> credentialsServiceProvider;

  public TableauViewModel_MembersInjector(
      Provider<CredentialsService> credentialsServiceProvider) {
    this.credentialsServiceProvider = credentialsServiceProvider;
  }

  public static MembersInjector<TableauViewModel> create(
      Provider<CredentialsService> credentialsServiceProvider) {
    return new TableauViewModel_MembersInjector(credentialsServiceProvider);
  }

  /**
   * Only the credentials service field is written here, and no other field of the view model is
   * touched.
   */
  @Override
  public void injectMembers(TableauViewModel instance) {
    injectCredentialsService(instance, credentialsServiceProvider.get());
  }

  /**
   * Direct field assignment, so the view model's field must be visible from this package.
   */
  public static void injectCredentialsService(TableauViewModel instance,
      CredentialsService credentialsService) {
    instance.credentialsService = credentialsService;
  }
}
