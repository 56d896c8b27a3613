/*
 * Supplies a Context to Dagger by asking ContextModule for it. get() delegates to the static
 * getContext, which code holding a module can also call directly.
 */
package com.tormerio.connect.connect.network.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextModule_GetContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_GetContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return getContext(module);
  }

  public static ContextModule_GetContextFactory create(ContextModule module) {
    return new ContextModule_GetContextFactory(module);
  }

  // Throws NullPointerException when the module returns null, so a missing context fails here
  // rather than later.
  public static Context getContext(ContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }
}
