/*
 * Hands out the Gson instance returned by the module's gson method, which takes no other inputs.
 */
package com.tormerio.connect.connect.network.providers;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ApiFetcherModule_GsonFactory implements Factory<Gson> {
  private final ApiFetcherModule module;

  public ApiFetcherModule_GsonFactory(ApiFetcherModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return gson(module);
  }

  public static ApiFetcherModule_GsonFactory create(ApiFetcherModule module) {
    return new ApiFetcherModule_GsonFactory(module);
  }

  public static Gson gson(ApiFetcherModule instance) {
    // Whether each call yields a new Gson depends on the module method. This helper only adds the
    // null check.
    return Preconditions.checkNotNullFromProvides(instance.gson());
  }
}
