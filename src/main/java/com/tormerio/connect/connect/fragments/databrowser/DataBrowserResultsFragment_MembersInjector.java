/*
 * Fills a DataBrowserResultsFragment's crash-reporting interactor and DataBrowserInteractor from
 * two providers given at construction. The first goes through FragmentBase_MembersInjector's
 * static setter. The second goes through injectDataBrowserInteractor.
 */
package com.tormerio.connect.connect.fragments.databrowser;

import com.tormerio.connect.connect.fragments.FragmentBase_MembersInjector;
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataBrowserResultsFragment_MembersInjector implements MembersInjector<DataBrowserResultsFragment> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  private final Provider<DataBrowserInteractor> dataBrowserInteractorProvider;

  public DataBrowserResultsFragment_MembersInjector(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<DataBrowserInteractor> dataBrowserInteractorProvider) {
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
    this.dataBrowserInteractorProvider = dataBrowserInteractorProvider;
  }

  public static MembersInjector<DataBrowserResultsFragment> create(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<DataBrowserInteractor> dataBrowserInteractorProvider) {
    return new DataBrowserResultsFragment_MembersInjector(crashReportingInteractorProvider, dataBrowserInteractorProvider);
  }

  /**
   * The base-fragment field is set before the interactor. Each call takes fresh values from both
   * providers and overwrites existing fields.
   */
  @Override
  public void injectMembers(DataBrowserResultsFragment instance) {
    FragmentBase_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
    injectDataBrowserInteractor(instance, dataBrowserInteractorProvider.get());
  }

  /**
   * Direct assignment with no null check. It is usable without an injector instance to set only
   * this field.
   */
  public static void injectDataBrowserInteractor(DataBrowserResultsFragment instance,
      DataBrowserInteractor dataBrowserInteractor) {
    instance.dataBrowserInteractor = dataBrowserInteractor;
  }
}
