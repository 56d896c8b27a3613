/*
 * Fills the dateHelper and simpleChartConfigurator fields of an already constructed
 * SavedQueryResultsAdapter, following Dagger's MembersInjector contract. The constructor or create
 * captures two providers. injectMembers asks each provider for one value per call and hands it to
 * the matching static setter, which writes the field directly. The static setters can also be
 * called on their own to set a single field, for example in a test.
 */
package com.tormerio.connect.connect.fragments.saved_query;

import com.tormerio.connect.connect.helpers.DateHelper;
import com.tormerio.connect.connect.helpers.chart.SimpleChartConfigurator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedQueryResultsAdapter_MembersInjector implements MembersInjector<SavedQueryResultsAdapter> {
  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<SimpleChartConfigurator> simpleChartConfiguratorProvider;

  public SavedQueryResultsAdapter_MembersInjector(Provider<DateHelper> dateHelperProvider,
      Provider<SimpleChartConfigurator> simpleChartConfiguratorProvider) {
    this.dateHelperProvider = dateHelperProvider;
    this.simpleChartConfiguratorProvider = simpleChartConfiguratorProvider;
  }

  public static MembersInjector<SavedQueryResultsAdapter> create(
      Provider<DateHelper> dateHelperProvider,
      Provider<SimpleChartConfigurator> simpleChartConfiguratorProvider) {
    return new SavedQueryResultsAdapter_MembersInjector(dateHelperProvider,
        simpleChartConfiguratorProvider);
  }

  @Override
  public void injectMembers(SavedQueryResultsAdapter instance) {
    // The date helper is fetched and assigned first. If the second provider then throws, the
    // adapter keeps the new dateHelper while simpleChartConfigurator stays unchanged.
    injectDateHelper(instance, dateHelperProvider.get());
    injectSimpleChartConfigurator(instance, simpleChartConfiguratorProvider.get());
  }

  public static void injectDateHelper(SavedQueryResultsAdapter instance, DateHelper dateHelper) {
    instance.dateHelper = dateHelper;
  }

  public static void injectSimpleChartConfigurator(SavedQueryResultsAdapter instance,
      SimpleChartConfigurator simpleChartConfigurator) {
    instance.simpleChartConfigurator = simpleChartConfigurator;
  }
}
