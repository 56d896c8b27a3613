/*
 * Fills the dateHelper and chartConfigurator fields of a BasicChartDialog that already exists,
 * using two stored providers. create wraps the providers. injectMembers takes one value from each
 * provider per call and passes it to the matching static setter. The setters write the fields
 * directly, so those fields must stay reachable from this package.
 */
package com.tormerio.connect.connect.helpers.chart;

import com.tormerio.connect.connect.helpers.DateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasicChartDialog_MembersInjector implements MembersInjector<BasicChartDialog> {
  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<ChartConfigurator> chartConfiguratorProvider;

  public BasicChartDialog_MembersInjector(Provider<DateHelper> dateHelperProvider,
      Provider<ChartConfigurator> chartConfiguratorProvider) {
    this.dateHelperProvider = dateHelperProvider;
    this.chartConfiguratorProvider = chartConfiguratorProvider;
  }

  public static MembersInjector<BasicChartDialog> create(
      Provider<DateHelper> dateHelperProvider, Provider<ChartConfigurator> chartConfiguratorProvider) {
    return new BasicChartDialog_MembersInjector(dateHelperProvider, chartConfiguratorProvider);
  }

  @Override
  public void injectMembers(BasicChartDialog instance) {
    // dateHelper is set before chartConfigurator, and each call asks the providers again, so
    // whether two dialogs share an object depends on how each provider is bound.
    injectDateHelper(instance, dateHelperProvider.get());
    injectChartConfigurator(instance, chartConfiguratorProvider.get());
  }

  public static void injectDateHelper(BasicChartDialog instance, DateHelper dateHelper) {
    instance.dateHelper = dateHelper;
  }

  public static void injectChartConfigurator(BasicChartDialog instance,
      ChartConfigurator chartConfigurator) {
    instance.chartConfigurator = chartConfigurator;
  }
}
