/*
 * Fills the crashReportingInteractor field of a LoggingInterceptor that already exists, using a
 * value from the held provider. injectMembers resolves the provider once per call and passes the
 * value to the static setter. That setter can also be called directly with a ready value.
 */
package com.tormerio.connect.connect.network.providers;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoggingInterceptor_MembersInjector implements MembersInjector<LoggingInterceptor> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public LoggingInterceptor_MembersInjector(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<LoggingInterceptor> create(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new LoggingInterceptor_MembersInjector(crashReportingInteractorProvider);
  }

  @Override
  public void injectMembers(LoggingInterceptor instance) {
    // The provider is asked again on every injection, so whether two interceptors share an
    // instance depends on the provider.
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  public static void injectCrashReportingInteractor(LoggingInterceptor instance,
      ICrashReportingInteractor crashReportingInteractor) {
    // Writes the field directly, so the field must stay visible to this package.
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
