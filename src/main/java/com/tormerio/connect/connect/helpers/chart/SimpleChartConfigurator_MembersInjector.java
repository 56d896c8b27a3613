/*
 * Supplies the dateHelper field of SimpleChartConfigurator objects, either from the stored
 * provider in injectMembers or from a value the caller passes to the static setter.
 */
package com.tormerio.connect.connect.helpers.chart;

import com.tormerio.connect.connect.helpers.DateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleChartConfigurator_MembersInjector implements MembersInjector<SimpleChartConfigurator> {
  private final Provider<DateHelper> dateHelperProvider;

  public SimpleChartConfigurator_MembersInjector(Provider<DateHelper> dateHelperProvider) {
    this.dateHelperProvider = dateHelperProvider;
  }

  public static MembersInjector<SimpleChartConfigurator> create(
      Provider<DateHelper> dateHelperProvider) {
    return new SimpleChartConfigurator_MembersInjector(dateHelperProvider);
  }

  @Override
  public void injectMembers(SimpleChartConfigurator instance) {
    injectDateHelper(instance, dateHelperProvider.get());
  }

  /**
   * Used by both chart configurator factories and by the ChartConfigurator injector. It assigns
   * without checks, so a null argument leaves the field null.
   */
  public static void injectDateHelper(SimpleChartConfigurator instance, DateHelper dateHelper) {
    instance.dateHelper = dateHelper;
  }
}
