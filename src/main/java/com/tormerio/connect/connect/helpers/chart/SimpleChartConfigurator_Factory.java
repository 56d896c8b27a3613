/*
 * Creates SimpleChartConfigurator objects: get builds one with the no-argument constructor, then
 * fills its dateHelper through the members injector's static setter, so get never hands out an
 * instance with that field unset.
 */
package com.tormerio.connect.connect.helpers.chart;

import com.tormerio.connect.connect.helpers.DateHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleChartConfigurator_Factory implements Factory<SimpleChartConfigurator> {
  private final Provider<DateHelper> dateHelperProvider;

  public SimpleChartConfigurator_Factory(Provider<DateHelper> dateHelperProvider) {
    this.dateHelperProvider = dateHelperProvider;
  }

  @Override
  public SimpleChartConfigurator get() {
    SimpleChartConfigurator instance = newInstance();
    SimpleChartConfigurator_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
    return instance;
  }

  /**
   * Keeps the provider without calling it; a DateHelper is obtained only when get runs.
   */
  public static SimpleChartConfigurator_Factory create(Provider<DateHelper> dateHelperProvider) {
    return new SimpleChartConfigurator_Factory(dateHelperProvider);
  }

  /**
   * Bare construction only; a caller using this directly must set dateHelper itself.
   */
  public static SimpleChartConfigurator newInstance() {
    return new SimpleChartConfigurator();
  }
}
