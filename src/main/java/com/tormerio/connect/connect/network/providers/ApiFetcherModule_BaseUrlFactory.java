/*
 * Supplies the base URL string by calling the module's baseUrl method on each get, with no other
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
public final class ApiFetcherModule_BaseUrlFactory implements Factory<String> {
  private final ApiFetcherModule module;

  public ApiFetcherModule_BaseUrlFactory(ApiFetcherModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return baseUrl(module);
  }

  public static ApiFetcherModule_BaseUrlFactory create(ApiFetcherModule module) {
    return new ApiFetcherModule_BaseUrlFactory(module);
  }

  public static String baseUrl(ApiFetcherModule instance) {
    // A null base URL fails here with a NullPointerException instead of reaching whatever builds
    // on this string.
    return Preconditions.checkNotNullFromProvides(instance.baseUrl());
  }
}
