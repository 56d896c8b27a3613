/*
 * Hands out the ICrashReportingProvider made by the providers module's crashReportingProvider
 * method. Only the module is needed, and each get() call goes to it through the static helper.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.providers.crashReporting.ICrashReportingProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_CrashReportingProviderFactory implements Factory<ICrashReportingProvider> {
  private final ProvidersModule module;

  public ProvidersModule_CrashReportingProviderFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public ICrashReportingProvider get() {
    return crashReportingProvider(module);
  }

  public static ProvidersModule_CrashReportingProviderFactory create(ProvidersModule module) {
    return new ProvidersModule_CrashReportingProviderFactory(module);
  }

  public static ICrashReportingProvider crashReportingProvider(ProvidersModule instance) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.crashReportingProvider());
  }
}
