/*
 * Yields the OkHttp Cache by handing a Context from its provider to the module's cacheOkHttp3
 * method. Nothing is kept between calls, so every get resolves the context again and asks the
 * module for a Cache.
 */
package com.tormerio.connect.connect.network.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ApiFetcherModule_CacheOkHttp3Factory implements Factory<Cache> {
  private final ApiFetcherModule module;

  private final Provider<Context> contextProvider;

  public ApiFetcherModule_CacheOkHttp3Factory(ApiFetcherModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return cacheOkHttp3(module, contextProvider.get());
  }

  public static ApiFetcherModule_CacheOkHttp3Factory create(ApiFetcherModule module,
      Provider<Context> contextProvider) {
    return new ApiFetcherModule_CacheOkHttp3Factory(module, contextProvider);
  }

  public static Cache cacheOkHttp3(ApiFetcherModule instance, Context context) {
    // A null Cache from the module becomes a NullPointerException at this point instead of
    // surfacing later.
    return Preconditions.checkNotNullFromProvides(instance.cacheOkHttp3(context));
  }
}
