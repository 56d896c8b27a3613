/*
 * Supplies an IResourceProvider to Dagger with no dependencies. get() passes the module to the
 * static resourceProvider, which calls the module method.
 */
package com.tormerio.connect.connect.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_ResourceProviderFactory implements Factory<IResourceProvider> {
  private final ProvidersModule module;

  public ProvidersModule_ResourceProviderFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public IResourceProvider get() {
    return resourceProvider(module);
  }

  public static ProvidersModule_ResourceProviderFactory create(ProvidersModule module) {
    return new ProvidersModule_ResourceProviderFactory(module);
  }

  public static IResourceProvider resourceProvider(ProvidersModule instance) {
    // Throws NullPointerException when the module returns null. Nothing is cached, so each call
    // reaches the module.
    return Preconditions.checkNotNullFromProvides(instance.resourceProvider());
  }
}
