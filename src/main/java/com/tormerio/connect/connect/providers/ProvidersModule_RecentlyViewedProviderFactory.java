/*
 * Supplies a RecentlyViewedProvider to Dagger. It takes no dependencies, so get() only forwards
 * the module to the static recentlyViewedProvider.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.providers.DocumentListProviders.RecentlyViewedProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_RecentlyViewedProviderFactory implements Factory<RecentlyViewedProvider> {
  private final ProvidersModule module;

  public ProvidersModule_RecentlyViewedProviderFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public RecentlyViewedProvider get() {
    // Every get() calls the module method again, because this factory holds no instance.
    return recentlyViewedProvider(module);
  }

  public static ProvidersModule_RecentlyViewedProviderFactory create(ProvidersModule module) {
    return new ProvidersModule_RecentlyViewedProviderFactory(module);
  }

  public static RecentlyViewedProvider recentlyViewedProvider(ProvidersModule instance) {
    // A null from the module throws NullPointerException instead of being handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.recentlyViewedProvider());
  }
}
