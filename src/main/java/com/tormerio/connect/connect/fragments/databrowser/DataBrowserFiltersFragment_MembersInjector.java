/*
 * Injects a DataBrowserFiltersFragment with a crash-reporting interactor, a DataBrowserInteractor
 * and a DataBrowserFiltersViewModel. The crash-reporting field is set through
 * FragmentBase_MembersInjector's static setter. The other two are written by this class's static
 * setters. All three providers are held unresolved until injectMembers calls their get() methods.
 */
package com.tormerio.connect.connect.fragments.databrowser;

import com.tormerio.connect.connect.fragments.FragmentBase_MembersInjector;
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataBrowserFiltersFragment_MembersInjector implements MembersInjector<DataBrowserFiltersFragment> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  private final Provider<DataBrowserInteractor> dataBrowserInteractorProvider;

  /**
   * Any Provider of the view model fits here, for example a DataBrowserFiltersViewModel_Factory,
   * whose get() builds and injects a new view model itself.
   */
  private final Provider<DataBrowserFiltersViewModel> dataBrowserViewModelProvider;

  public DataBrowserFiltersFragment_MembersInjector(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<DataBrowserInteractor> dataBrowserInteractorProvider,
      Provider<DataBrowserFiltersViewModel> dataBrowserViewModelProvider) {
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
    this.dataBrowserInteractorProvider = dataBrowserInteractorProvider;
    this.dataBrowserViewModelProvider = dataBrowserViewModelProvider;
  }

  public static MembersInjector<DataBrowserFiltersFragment> create(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<DataBrowserInteractor> dataBrowserInteractorProvider,
      Provider<DataBrowserFiltersViewModel> dataBrowserViewModelProvider) {
    return new DataBrowserFiltersFragment_MembersInjector(crashReportingInteractorProvider, dataBrowserInteractorProvider, dataBrowserViewModelProvider);
  }

  /**
   * The FragmentBase field is set first, then the interactor, then the view model. A repeated call
   * overwrites all three on the same fragment.
   */
  @Override
  public void injectMembers(DataBrowserFiltersFragment instance) {
    FragmentBase_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
    injectDataBrowserInteractor(instance, dataBrowserInteractorProvider.get());
    injectDataBrowserViewModel(instance, dataBrowserViewModelProvider.get());
  }

  /**
   * Plain field assignment with no null check. It also lets the interactor be set without going
   * through the providers.
   */
  public static void injectDataBrowserInteractor(DataBrowserFiltersFragment instance,
      DataBrowserInteractor dataBrowserInteractor) {
    instance.dataBrowserInteractor = dataBrowserInteractor;
  }

  /**
   * Stores the view model exactly as passed. When it comes from
   * DataBrowserFiltersViewModel_Factory, its own dataBrowserProvider has already been filled.
   */
  public static void injectDataBrowserViewModel(DataBrowserFiltersFragment instance,
      DataBrowserFiltersViewModel dataBrowserViewModel) {
    instance.dataBrowserViewModel = dataBrowserViewModel;
  }
}
