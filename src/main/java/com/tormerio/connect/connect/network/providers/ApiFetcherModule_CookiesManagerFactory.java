/*
 * Obtains a java.net.CookieManager from the module's cookiesManager method, which takes no
 * arguments. get and the static helper both end in that one call.
 */
package com.tormerio.connect.connect.network.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ApiFetcherModule_CookiesManagerFactory implements Factory<CookieManager> {
  private final ApiFetcherModule module;

  public ApiFetcherModule_CookiesManagerFactory(ApiFetcherModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    return cookiesManager(module);
  }

  public static ApiFetcherModule_CookiesManagerFactory create(ApiFetcherModule module) {
    return new ApiFetcherModule_CookiesManagerFactory(module);
  }

  public static CookieManager cookiesManager(ApiFetcherModule instance) {
    // A null CookieManager is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.cookiesManager());
  }
}
