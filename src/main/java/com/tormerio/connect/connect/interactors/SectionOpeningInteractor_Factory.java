/*
 * Builds SectionOpeningInteractor objects, which need no dependencies. create always returns the
 * same factory object, while each get returns a new interactor.
 */
package com.tormerio.connect.connect.interactors;

import dagger.internal.Factory;

public final class SectionOpeningInteractor_Factory implements Factory<SectionOpeningInteractor> {
  @Override
  public SectionOpeningInteractor get() {
    return newInstance();
  }

  public static SectionOpeningInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SectionOpeningInteractor newInstance() {
    return new SectionOpeningInteractor();
  }

  /**
   * The holder class is initialized only when INSTANCE is first used, so the JVM's class
   * initialization creates the shared factory lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final SectionOpeningInteractor_Factory INSTANCE = new SectionOpeningInteractor_Factory();
  }
}
