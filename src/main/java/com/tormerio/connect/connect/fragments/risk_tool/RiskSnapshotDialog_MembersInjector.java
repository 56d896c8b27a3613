/*
 * Supplies a RiskSnapshotDialog with its date helper and chart configurator after the dialog has
 * been created. The injector keeps one Provider per field. injectMembers calls both Providers at
 * that moment and passes the values to the static setters, which write the dialog's fields
 * directly.
 */
package com.tormerio.connect.connect.fragments.risk_tool;

import com.tormerio.connect.connect.helpers.DateHelper;
import com.tormerio.connect.connect.helpers.chart.ChartConfigurator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiskSnapshotDialog_MembersInjector implements MembersInjector<RiskSnapshotDialog> {
  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<ChartConfigurator> chartConfiguratorProvider;

  public RiskSnapshotDialog_MembersInjector(Provider<DateHelper> dateHelperProvider,
      Provider<ChartConfigurator> chartConfiguratorProvider) {
    this.dateHelperProvider = dateHelperProvider;
    this.chartConfiguratorProvider = chartConfiguratorProvider;
  }

  public static MembersInjector<RiskSnapshotDialog> create(Provider<DateHelper> dateHelperProvider,
      Provider<ChartConfigurator> chartConfiguratorProvider) {
    return new RiskSnapshotDialog_MembersInjector(dateHelperProvider, chartConfiguratorProvider);
  }

  /**
   * The date helper is set before the chart configurator, so a failure in the second Provider
   * leaves only the first field assigned.
   */
  @Override
  public void injectMembers(RiskSnapshotDialog instance) {
    injectDateHelper(instance, dateHelperProvider.get());
    injectChartConfigurator(instance, chartConfiguratorProvider.get());
  }

  public static void injectDateHelper(RiskSnapshotDialog instance, DateHelper dateHelper) {
    instance.dateHelper = dateHelper;
  }

  public static void injectChartConfigurator(RiskSnapshotDialog instance, ChartConfigurator chartConfigurator) {
    instance.chartConfigurator = chartConfigurator;
  }
}
