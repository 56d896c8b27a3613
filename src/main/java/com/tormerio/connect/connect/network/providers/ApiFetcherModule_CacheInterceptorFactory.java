/*
 * Creates a CacheInterceptor from the module and an Android Context obtained through a provider.
 * get resolves the context each time and passes it to the static cacheInterceptor helper, which
 * can also be called directly when a context is already at hand.
 */
package com.tormerio.connect.connect.network.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ApiFetcherModule_CacheInterceptorFactory implements Factory<CacheInterceptor> {
  private final ApiFetcherModule module;

  private final Provider<Context> contextProvider;

  public ApiFetcherModule_CacheInterceptorFactory(ApiFetcherModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheInterceptor get() {
    return cacheInterceptor(module, contextProvider.get());
  }

  public static ApiFetcherModule_CacheInterceptorFactory create(ApiFetcherModule module,
      Provider<Context> contextProvider) {
    return new ApiFetcherModule_CacheInterceptorFactory(module, contextProvider);
  }

  public static CacheInterceptor cacheInterceptor(ApiFetcherModule instance, Context context) {
    // Throws a NullPointerException if the module returns null for this context.
    return Preconditions.checkNotNullFromProvides(instance.cacheInterceptor(context));
  }
}
