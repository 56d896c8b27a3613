/*
 * Builds ChartConfigurator objects: get creates one through the no-argument constructor and then
 * sets its dateHelper. The setter it borrows is typed for SimpleChartConfigurator, which compiles
 * only because ChartConfigurator is a subtype of it.
 */
package com.tormerio.connect.connect.helpers.chart;

import com.tormerio.connect.connect.helpers.DateHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartConfigurator_Factory implements Factory<ChartConfigurator> {
  private final Provider<DateHelper> dateHelperProvider;

  public ChartConfigurator_Factory(Provider<DateHelper> dateHelperProvider) {
    this.dateHelperProvider = dateHelperProvider;
  }

  @Override
  public ChartConfigurator get() {
    ChartConfigurator instance = newInstance();
    SimpleChartConfigurator_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
    return instance;
  }

  public static ChartConfigurator_Factory create(Provider<DateHelper> dateHelperProvider) {
    return new ChartConfigurator_Factory(dateHelperProvider);
  }

  /**
   * Returns an object whose dateHelper is still unset; only get fills it in.
   */
  public static ChartConfigurator newInstance() {
    return new ChartConfigurator();
  }
}
