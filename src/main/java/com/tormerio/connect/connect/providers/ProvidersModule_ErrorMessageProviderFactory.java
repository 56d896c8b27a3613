/*
 * Returns the ErrorMessageProvider made by the providers module's errorMessageProvider method. It
 * needs no provider, so only the module is stored.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.interactors.ErrorMessageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_ErrorMessageProviderFactory implements Factory<ErrorMessageProvider> {
  private final ProvidersModule module;

  public ProvidersModule_ErrorMessageProviderFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public ErrorMessageProvider get() {
    return errorMessageProvider(module);
  }

  public static ProvidersModule_ErrorMessageProviderFactory create(ProvidersModule module) {
    return new ProvidersModule_ErrorMessageProviderFactory(module);
  }

  public static ErrorMessageProvider errorMessageProvider(ProvidersModule instance) {
    // Raises NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.errorMessageProvider());
  }
}
