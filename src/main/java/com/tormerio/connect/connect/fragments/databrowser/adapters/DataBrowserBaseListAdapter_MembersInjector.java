/*
 * Fills the date helper and chart configurator fields of a DataBrowserBaseListAdapter after the
 * adapter already exists, taking one value from each stored Provider. The constructor or create
 * keeps the two providers. injectMembers then calls get on each and passes the result to the
 * matching static setter. Those setters can also be called on their own.
 */
package com.tormerio.connect.connect.fragments.databrowser.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.tormerio.connect.connect.helpers.DateHelper;
import com.tormerio.connect.connect.helpers.chart.SimpleChartConfigurator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type parameter T only matches the adapter's view holder type, and no field or step here
 * depends on it.
 */
public final class DataBrowserBaseListAdapter_MembersInjector<T extends RecyclerView.ViewHolder> implements MembersInjector<DataBrowserBaseListAdapter<T>> {
  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<SimpleChartConfigurator> simpleChartConfiguratorProvider;

  public DataBrowserBaseListAdapter_MembersInjector(
      Provider<DateHelper> dateHelperProvider,
      Provider<SimpleChartConfigurator> simpleChartConfiguratorProvider) {
    this.dateHelperProvider = dateHelperProvider;
    this.simpleChartConfiguratorProvider = simpleChartConfiguratorProvider;
  }

  public static <T extends RecyclerView.ViewHolder> MembersInjector<DataBrowserBaseListAdapter<T>> create(
      Provider<DateHelper> dateHelperProvider,
      Provider<SimpleChartConfigurator> simpleChartConfiguratorProvider) {
    return new DataBrowserBaseListAdapter_MembersInjector<T>(dateHelperProvider, simpleChartConfiguratorProvider);
  }

  @Override
  public void injectMembers(DataBrowserBaseListAdapter<T> instance) {
    // The date helper is set before the chart configurator. If the second get throws, the date
    // helper stays set.
    injectDateHelper(instance, dateHelperProvider.get());
    injectSimpleChartConfigurator(instance, simpleChartConfiguratorProvider.get());
  }

  public static <T extends RecyclerView.ViewHolder> void injectDateHelper(
      DataBrowserBaseListAdapter<T> instance, DateHelper dateHelper) {
    instance.dateHelper = dateHelper;
  }

  public static <T extends RecyclerView.ViewHolder> void injectSimpleChartConfigurator(
      DataBrowserBaseListAdapter<T> instance,
      SimpleChartConfigurator simpleChartConfigurator) {
    instance.simpleChartConfigurator = simpleChartConfigurator;
  }
}
