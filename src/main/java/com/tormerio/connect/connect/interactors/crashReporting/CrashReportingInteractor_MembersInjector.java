/*
 * Fills the crashReportingProvider field of an already constructed CrashReportingInteractor with a
 * value taken from a javax.inject Provider. create wraps a provider in an injector, and
 * injectMembers passes that provider's value to the static setter.
 */
package com.tormerio.connect.connect.interactors.crashReporting;

import com.tormerio.connect.connect.providers.crashReporting.ICrashReportingProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CrashReportingInteractor_MembersInjector implements MembersInjector<CrashReportingInteractor> {
  private final Provider<ICrashReportingProvider> crashReportingProvider;

  public CrashReportingInteractor_MembersInjector(
      Provider<ICrashReportingProvider> crashReportingProvider) {
    this.crashReportingProvider = crashReportingProvider;
  }

  public static MembersInjector<CrashReportingInteractor> create(
      Provider<ICrashReportingProvider> crashReportingProvider) {
    return new CrashReportingInteractor_MembersInjector(crashReportingProvider);
  }

  @Override
  public void injectMembers(CrashReportingInteractor instance) {
    // The provider is asked again on every call, so two injected instances may get separate
    // objects or a shared one, as the provider decides.
    injectCrashReportingProvider(instance, crashReportingProvider.get());
  }

  public static void injectCrashReportingProvider(CrashReportingInteractor instance,
      ICrashReportingProvider crashReportingProvider) {
    // Writes the field directly and makes no null check, so whatever value is passed in, null
    // included, is stored as is.
    instance.crashReportingProvider = crashReportingProvider;
  }
}
