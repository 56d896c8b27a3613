/*
 * Supplies DataBrowserInteractor instances through a stateless factory shared as one lazily
 * created instance.
 */
package com.tormerio.connect.connect.fragments.databrowser;

import dagger.internal.Factory;

public final class DataBrowserInteractor_Factory implements Factory<DataBrowserInteractor> {
  @Override
  public DataBrowserInteractor get() {
    // Delegates to newInstance, so every get() returns a new interactor rather than a cached one.
    return newInstance();
  }

  public static DataBrowserInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataBrowserInteractor newInstance() {
    return new DataBrowserInteractor();
  }

  /**
   * The nested holder class defers creating INSTANCE until create() first touches it, and the
   * JVM's class initialisation makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final DataBrowserInteractor_Factory INSTANCE = new DataBrowserInteractor_Factory();
  }
}
