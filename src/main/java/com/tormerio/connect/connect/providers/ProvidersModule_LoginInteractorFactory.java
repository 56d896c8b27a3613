/*
 * Supplies an ILoginInteractor to Dagger. It needs no other dependencies, so get() just hands the
 * module to the static loginInteractor.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.interactors.ILoginInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_LoginInteractorFactory implements Factory<ILoginInteractor> {
  private final ProvidersModule module;

  public ProvidersModule_LoginInteractorFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public ILoginInteractor get() {
    return loginInteractor(module);
  }

  public static ProvidersModule_LoginInteractorFactory create(ProvidersModule module) {
    return new ProvidersModule_LoginInteractorFactory(module);
  }

  public static ILoginInteractor loginInteractor(ProvidersModule instance) {
    // Each call invokes the module method anew, with nothing cached in this factory, and a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.loginInteractor());
  }
}
