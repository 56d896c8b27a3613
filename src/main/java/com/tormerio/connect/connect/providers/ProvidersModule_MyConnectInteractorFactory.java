/*
 * Supplies an IMyConnectInteracting to Dagger from a MyConnectProvider. get() first resolves the
 * MyConnectProvider through its provider, then passes it to the module's myConnectInteractor via
 * the static method.
 */
package com.tormerio.connect.connect.providers;

import com.tormerio.connect.connect.providers.DocumentListProviders.IMyConnectInteracting;
import com.tormerio.connect.connect.providers.DocumentListProviders.MyConnectProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidersModule_MyConnectInteractorFactory implements Factory<IMyConnectInteracting> {
  private final ProvidersModule module;

  // Resolved at each get(), not at construction, so building this factory never builds a
  // MyConnectProvider.
  private final Provider<MyConnectProvider> connectProvider;

  public ProvidersModule_MyConnectInteractorFactory(ProvidersModule module, Provider<MyConnectProvider> connectProvider) {
    this.module = module;
    this.connectProvider = connectProvider;
  }

  @Override
  public IMyConnectInteracting get() {
    return myConnectInteractor(module, connectProvider.get());
  }

  public static ProvidersModule_MyConnectInteractorFactory create(ProvidersModule module, Provider<MyConnectProvider> connectProvider) {
    return new ProvidersModule_MyConnectInteractorFactory(module, connectProvider);
  }

  public static IMyConnectInteracting myConnectInteractor(ProvidersModule instance, MyConnectProvider connectProvider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.myConnectInteractor(connectProvider));
  }
}
