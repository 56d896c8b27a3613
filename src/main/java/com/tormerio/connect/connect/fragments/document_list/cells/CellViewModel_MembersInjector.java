/*
 * Sets a CellViewModel's date helper and crash-reporting interactor from Dagger providers. The
 * providers are stored when the injector is built, either directly or through create. Each
 * injectMembers call takes one value from each provider and passes it to a static helper that
 * assigns the field. The helpers are public and static, so injectors for subclasses reuse them for
 * these inherited fields.
 */
package com.tormerio.connect.connect.fragments.document_list.cells;

import com.tormerio.connect.connect.helpers.DateHelper;
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CellViewModel_MembersInjector implements MembersInjector<CellViewModel> {
  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public CellViewModel_MembersInjector(Provider<DateHelper> dateHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.dateHelperProvider = dateHelperProvider;
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<CellViewModel> create(Provider<DateHelper> dateHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new CellViewModel_MembersInjector(dateHelperProvider, crashReportingInteractorProvider);
  }

  @Override
  public void injectMembers(CellViewModel instance) {
    // The date helper is assigned before the crash-reporting interactor, and neither value is
    // checked here.
    injectDateHelper(instance, dateHelperProvider.get());
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  public static void injectDateHelper(CellViewModel instance, DateHelper dateHelper) {
    instance.dateHelper = dateHelper;
  }

  public static void injectCrashReportingInteractor(CellViewModel instance, ICrashReportingInteractor crashReportingInteractor) {
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
