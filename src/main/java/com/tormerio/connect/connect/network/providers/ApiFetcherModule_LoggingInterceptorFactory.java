/*
 * Supplies a LoggingInterceptor by calling the module's loggingInterceptor method, which takes no
 * inputs.
 */
package com.tormerio.connect.connect.network.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ApiFetcherModule_LoggingInterceptorFactory implements Factory<LoggingInterceptor> {
  private final ApiFetcherModule module;

  public ApiFetcherModule_LoggingInterceptorFactory(ApiFetcherModule module) {
    this.module = module;
  }

  @Override
  public LoggingInterceptor get() {
    return loggingInterceptor(module);
  }

  public static ApiFetcherModule_LoggingInterceptorFactory create(ApiFetcherModule module) {
    return new ApiFetcherModule_LoggingInterceptorFactory(module);
  }

  public static LoggingInterceptor loggingInterceptor(ApiFetcherModule instance) {
    // Throws a NullPointerException if that method returns null. Nothing here caches the
    // interceptor, so each get calls the module again.
    return Preconditions.checkNotNullFromProvides(instance.loggingInterceptor());
  }
}
