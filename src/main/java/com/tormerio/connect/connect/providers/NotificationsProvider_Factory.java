/*
 * Builds a NotificationsProvider by calling its constructor directly with an ApiFetcher and an
 * INotificationHelper, with no module involved. get() resolves both providers, the API fetcher
 * first, and passes them to newInstance.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.helpers.INotificationHelper;
import com.tormerio.connect.connect.network.retrofit.ApiFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsProvider_Factory implements Factory<NotificationsProvider> {
  private final Provider<ApiFetcher> apiFetcherProvider;

  private final Provider<INotificationHelper> notificationHelperProvider;

  public NotificationsProvider_Factory(Provider<ApiFetcher> apiFetcherProvider,
      Provider<INotificationHelper> notificationHelperProvider) {
    this.apiFetcherProvider = apiFetcherProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  @Override
  public NotificationsProvider get() {
    // Both providers are read on each call, and newInstance constructs a new NotificationsProvider
    // every time.
    return newInstance(apiFetcherProvider.get(), notificationHelperProvider.get());
  }

  public static NotificationsProvider_Factory create(Provider<ApiFetcher> apiFetcherProvider,
      Provider<INotificationHelper> notificationHelperProvider) {
    return new NotificationsProvider_Factory(apiFetcherProvider, notificationHelperProvider);
  }

  // A constructor call cannot return null, so unlike the module-backed factories no null check
  // wraps this result.
  public static NotificationsProvider newInstance(ApiFetcher apiFetcher,
      INotificationHelper notificationHelper) {
    return new NotificationsProvider(apiFetcher, notificationHelper);
  }
}
