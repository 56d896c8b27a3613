/*
 * Sets the dateHelper field of an existing ChartConfigurator, reusing the SimpleChartConfigurator
 * setter because the field belongs to that supertype.
 */
package com.tormerio.connect.connect.helpers.chart;

import com.tormerio.connect.connect.helpers.DateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartConfigurator_MembersInjector implements MembersInjector<ChartConfigurator> {
  private final Provider<DateHelper> dateHelperProvider;

  public ChartConfigurator_MembersInjector(Provider<DateHelper> dateHelperProvider) {
    this.dateHelperProvider = dateHelperProvider;
  }

  public static MembersInjector<ChartConfigurator> create(
      Provider<DateHelper> dateHelperProvider) {
    return new ChartConfigurator_MembersInjector(dateHelperProvider);
  }

  @Override
  public void injectMembers(ChartConfigurator instance) {
    // A fresh value is requested from the provider on every call, so injecting the same object
    // twice may replace its earlier helper.
    SimpleChartConfigurator_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
  }
}
