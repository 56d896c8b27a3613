/*
 * Supplies a RefreshTokenSemaphore on each get() call by asking the context module's
 * getRefreshTokenSemaphore method and rejecting a null result. It needs no other dependency, so
 * only the module is stored.
 */
package com.tormerio.connect.connect.network.providers;

import com.tormerio.connect.connect.helpers.RefreshTokenSemaphore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextModule_GetRefreshTokenSemaphoreFactory implements Factory<RefreshTokenSemaphore> {
  private final ContextModule module;

  public ContextModule_GetRefreshTokenSemaphoreFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public RefreshTokenSemaphore get() {
    return getRefreshTokenSemaphore(module);
  }

  public static ContextModule_GetRefreshTokenSemaphoreFactory create(ContextModule module) {
    return new ContextModule_GetRefreshTokenSemaphoreFactory(module);
  }

  public static RefreshTokenSemaphore getRefreshTokenSemaphore(ContextModule instance) {
    // A null from the module raises NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.getRefreshTokenSemaphore());
  }
}
