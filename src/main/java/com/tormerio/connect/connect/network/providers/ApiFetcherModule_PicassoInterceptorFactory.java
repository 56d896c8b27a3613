/*
 * Returns a PicassoInterceptor created by the module's picassoInterceptor method, which takes no
 * parameters.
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
public final class ApiFetcherModule_PicassoInterceptorFactory implements Factory<PicassoInterceptor> {
  private final ApiFetcherModule module;

  public ApiFetcherModule_PicassoInterceptorFactory(ApiFetcherModule module) {
    this.module = module;
  }

  @Override
  public PicassoInterceptor get() {
    return picassoInterceptor(module);
  }

  public static ApiFetcherModule_PicassoInterceptorFactory create(ApiFetcherModule module) {
    return new ApiFetcherModule_PicassoInterceptorFactory(module);
  }

  public static PicassoInterceptor picassoInterceptor(ApiFetcherModule instance) {
    // A null interceptor fails here with a NullPointerException. Only the module is stored, so
    // each get calls that method again.
    return Preconditions.checkNotNullFromProvides(instance.picassoInterceptor());
  }
}
