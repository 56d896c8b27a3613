/*
 * Gives a NotificationsViewModelDataSource its SectionOpeningInteractor and
 * NotificationsListProvider. The constructor or create keeps the two providers. Each injectMembers
 * call asks both for a value with get and stores it through the matching static setter, setting
 * the interactor first and the list provider second.
 */
package com.tormerio.connect.connect.fragments.document_list;

import com.tormerio.connect.connect.interactors.SectionOpeningInteractor;
import com.tormerio.connect.connect.providers.DocumentListProviders.NotificationsListProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsViewModelDataSource_MembersInjector implements MembersInjector<NotificationsViewModelDataSource> {
  private final Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider;

  private final Provider<NotificationsListProvider> notificationsListProvider;

  public NotificationsViewModelDataSource_MembersInjector(
      Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider,
      Provider<NotificationsListProvider> notificationsListProvider) {
    this.sectionOpeningInteractorProvider = sectionOpeningInteractorProvider;
    this.notificationsListProvider = notificationsListProvider;
  }

  public static MembersInjector<NotificationsViewModelDataSource> create(
      Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider,
      Provider<NotificationsListProvider> notificationsListProvider) {
    return new NotificationsViewModelDataSource_MembersInjector(sectionOpeningInteractorProvider, notificationsListProvider);
  }

  /**
   * Each injection calls get again. Whether this data source and a NotificationsListViewModel
   * share one NotificationsListProvider therefore depends on how that provider is bound.
   */
  @Override
  public void injectMembers(NotificationsViewModelDataSource instance) {
    injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
    // If the interactor's get throws, this field is never assigned.
    injectNotificationsListProvider(instance, notificationsListProvider.get());
  }

  public static void injectSectionOpeningInteractor(NotificationsViewModelDataSource instance,
      SectionOpeningInteractor sectionOpeningInteractor) {
    instance.sectionOpeningInteractor = sectionOpeningInteractor;
  }

  /**
   * Stores null as given, and throws NullPointerException on a null instance.
   */
  public static void injectNotificationsListProvider(NotificationsViewModelDataSource instance,
      NotificationsListProvider notificationsListProvider) {
    instance.notificationsListProvider = notificationsListProvider;
  }
}
