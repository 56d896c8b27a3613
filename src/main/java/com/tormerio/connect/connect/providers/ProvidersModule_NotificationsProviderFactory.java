/*
 * Supplies an INotificationsProvider to Dagger from two dependencies. get() resolves an ApiFetcher
 * and then an INotificationHelper, and passes both, with the module, to the static
 * notificationsProvider.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.helpers.INotificationHelper;
import com.tormerio.connect.connect.network.retrofit.ApiFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_NotificationsProviderFactory implements Factory<INotificationsProvider> {
  private final ProvidersModule module;

  private final Provider<ApiFetcher> apiFetcherProvider;

  // Resolved on each get(), after the ApiFetcher, so both dependencies are fetched fresh for every
  // call.
  private final Provider<INotificationHelper> notificationHelperProvider;

  // The constructor only stores the three references, and no dependency is resolved until get().
  public ProvidersModule_NotificationsProviderFactory(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider, Provider<INotificationHelper> notificationHelperProvider) {
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  @Override
  public INotificationsProvider get() {
    return notificationsProvider(module, apiFetcherProvider.get(), notificationHelperProvider.get());
  }

  public static ProvidersModule_NotificationsProviderFactory create(ProvidersModule module, Provider<ApiFetcher> apiFetcherProvider, Provider<INotificationHelper> notificationHelperProvider) {
    return new ProvidersModule_NotificationsProviderFactory(module, apiFetcherProvider, notificationHelperProvider);
  }

  public static INotificationsProvider notificationsProvider(ProvidersModule instance, ApiFetcher apiFetcher, INotificationHelper notificationHelper) {
    // The arguments follow the module method's order, ApiFetcher first and then
    // INotificationHelper. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.notificationsProvider(apiFetcher, notificationHelper));
  }
}
