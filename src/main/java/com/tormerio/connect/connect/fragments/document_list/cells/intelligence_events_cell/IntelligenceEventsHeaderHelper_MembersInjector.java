/*
 * Gives an IntelligenceEventsHeaderHelper its DateHelper. The provider is stored when the injector
 * is created through the constructor or create. Each injectMembers call asks it for one value and
 * assigns it through the public static helper.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.intelligence_events_cell;

import com.tormerio.connect.connect.helpers.DateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntelligenceEventsHeaderHelper_MembersInjector implements MembersInjector<IntelligenceEventsHeaderHelper> {
  private final Provider<DateHelper> dateHelperProvider;

  public IntelligenceEventsHeaderHelper_MembersInjector(Provider<DateHelper> dateHelperProvider) {
    this.dateHelperProvider = dateHelperProvider;
  }

  public static MembersInjector<IntelligenceEventsHeaderHelper> create(Provider<DateHelper> dateHelperProvider) {
    return new IntelligenceEventsHeaderHelper_MembersInjector(dateHelperProvider);
  }

  @Override
  public void injectMembers(IntelligenceEventsHeaderHelper instance) {
    // get() runs on every injection, so whether helpers share a DateHelper is decided by the
    // provider's scope.
    injectDateHelper(instance, dateHelperProvider.get());
  }

  public static void injectDateHelper(IntelligenceEventsHeaderHelper instance, DateHelper dateHelper) {
    instance.dateHelper = dateHelper;
  }
}
