/*
 * Returns the DateHelper built by the providers module's dateHelper method and needs nothing
 * except the module.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.helpers.DateHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_DateHelperFactory implements Factory<DateHelper> {
  private final ProvidersModule module;

  public ProvidersModule_DateHelperFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public DateHelper get() {
    return dateHelper(module);
  }

  public static ProvidersModule_DateHelperFactory create(ProvidersModule module) {
    return new ProvidersModule_DateHelperFactory(module);
  }

  public static DateHelper dateHelper(ProvidersModule instance) {
    // A null DateHelper from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.dateHelper());
  }
}
