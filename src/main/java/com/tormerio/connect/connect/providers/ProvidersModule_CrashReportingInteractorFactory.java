/*
 * Returns the ICrashReportingInteractor produced by the providers module's
 * crashReportingInteractor method, with no other dependency. Each get() asks the module again and
 * rejects a null. The logging interceptor's members injector expects this same type from its
 * provider.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_CrashReportingInteractorFactory implements Factory<ICrashReportingInteractor> {
  private final ProvidersModule module;

  public ProvidersModule_CrashReportingInteractorFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public ICrashReportingInteractor get() {
    return crashReportingInteractor(module);
  }

  public static ProvidersModule_CrashReportingInteractorFactory create(ProvidersModule module) {
    return new ProvidersModule_CrashReportingInteractorFactory(module);
  }

  public static ICrashReportingInteractor crashReportingInteractor(ProvidersModule instance) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.crashReportingInteractor());
  }
}
