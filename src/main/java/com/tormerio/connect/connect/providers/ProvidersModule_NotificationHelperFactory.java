/*
 * Supplies an INotificationHelper to Dagger. With no inputs, get() only forwards the module to the
 * static notificationHelper.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.helpers.INotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_NotificationHelperFactory implements Factory<INotificationHelper> {
  private final ProvidersModule module;

  public ProvidersModule_NotificationHelperFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public INotificationHelper get() {
    // No instance is kept, so repeated get() calls repeat the module call.
    return notificationHelper(module);
  }

  public static ProvidersModule_NotificationHelperFactory create(ProvidersModule module) {
    return new ProvidersModule_NotificationHelperFactory(module);
  }

  public static INotificationHelper notificationHelper(ProvidersModule instance) {
    // A null result from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.notificationHelper());
  }
}
