/*
 * Provides a HeaderInterceptor straight from the module's headerInterceptor method, which needs no
 * arguments.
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
public final class ApiFetcherModule_HeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final ApiFetcherModule module;

  public ApiFetcherModule_HeaderInterceptorFactory(ApiFetcherModule module) {
    this.module = module;
  }

  @Override
  public HeaderInterceptor get() {
    return headerInterceptor(module);
  }

  public static ApiFetcherModule_HeaderInterceptorFactory create(ApiFetcherModule module) {
    return new ApiFetcherModule_HeaderInterceptorFactory(module);
  }

  public static HeaderInterceptor headerInterceptor(ApiFetcherModule instance) {
    // A null return triggers a NullPointerException here. The class stores only the module, so
    // each get calls the module method again.
    return Preconditions.checkNotNullFromProvides(instance.headerInterceptor());
  }
}
