/*
 * Fills six fields of a RiskMapViewModel: the risk map events, the research and analysis filters,
 * the China-user check, the map filters, the image fetcher and the crash reporting interactor. The
 * constructor and create take one Provider per field and only store them. injectMembers then asks
 * each Provider for its value and passes it to the matching static setter, which assigns the view
 * model's field. The setters can also be used one at a time. Nothing here creates the view model,
 * so it must already be constructed.
 */
package com.tormerio.connect.connect.fragments.risk_tool.viewModels;

import com.tormerio.connect.connect.activities.map.MapResearchAndAnalysisFiltersProvider;
import com.tormerio.connect.connect.activities.map.RiskMapEventsProvider;
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;
import com.tormerio.connect.connect.map.MapFiltersProvider;
import com.tormerio.connect.connect.network.providers.ImageFetching;
import com.tormerio.connect.connect.providers.IsChinaUserProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiskMapViewModel_MembersInjector implements MembersInjector<RiskMapViewModel> {
  private final Provider<RiskMapEventsProvider> riskMapEventsProvider;

  private final Provider<MapResearchAndAnalysisFiltersProvider> mapResearchAndAnalysisFiltersProvider;

  private final Provider<IsChinaUserProvider> isChinaUserProvider;

  private final Provider<MapFiltersProvider> mapFiltersProvider;

  private final Provider<ImageFetching> imageFetcherProvider;

  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  /**
   * Each parameter has a different Provider type, so passing them in another order does not
   * compile.
   */
  public RiskMapViewModel_MembersInjector(Provider<RiskMapEventsProvider> riskMapEventsProvider,
      Provider<MapResearchAndAnalysisFiltersProvider> mapResearchAndAnalysisFiltersProvider,
      Provider<IsChinaUserProvider> isChinaUserProvider,
      Provider<MapFiltersProvider> mapFiltersProvider,
      Provider<ImageFetching> imageFetcherProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.riskMapEventsProvider = riskMapEventsProvider;
    this.mapResearchAndAnalysisFiltersProvider = mapResearchAndAnalysisFiltersProvider;
    this.isChinaUserProvider = isChinaUserProvider;
    this.mapFiltersProvider = mapFiltersProvider;
    this.imageFetcherProvider = imageFetcherProvider;
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the injector as the
   * MembersInjector interface.
   */
  public static MembersInjector<RiskMapViewModel> create(Provider<RiskMapEventsProvider> riskMapEventsProvider,
      Provider<MapResearchAndAnalysisFiltersProvider> mapResearchAndAnalysisFiltersProvider,
      Provider<IsChinaUserProvider> isChinaUserProvider,
      Provider<MapFiltersProvider> mapFiltersProvider,
      Provider<ImageFetching> imageFetcherProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new RiskMapViewModel_MembersInjector(riskMapEventsProvider, mapResearchAndAnalysisFiltersProvider, isChinaUserProvider, mapFiltersProvider, imageFetcherProvider, crashReportingInteractorProvider);
  }

  /**
   * Values are fetched and assigned one after another in the listed order, from the events
   * provider to the crash reporting interactor. If any get throws, the fields before it keep their
   * new values and those after it are left as they were, so a view model can come out partly
   * filled.
   */
  @Override
  public void injectMembers(RiskMapViewModel instance) {
    injectRiskMapEventsProvider(instance, riskMapEventsProvider.get());
    injectMapResearchAndAnalysisFiltersProvider(instance, mapResearchAndAnalysisFiltersProvider.get());
    // Only the provider object is stored here; nothing about the user is checked at injection
    // time.
    injectIsChinaUserProvider(instance, isChinaUserProvider.get());
    injectMapFiltersProvider(instance, mapFiltersProvider.get());
    injectImageFetcher(instance, imageFetcherProvider.get());
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  public static void injectRiskMapEventsProvider(RiskMapViewModel instance, RiskMapEventsProvider riskMapEventsProvider) {
    instance.riskMapEventsProvider = riskMapEventsProvider;
  }

  public static void injectMapResearchAndAnalysisFiltersProvider(RiskMapViewModel instance, MapResearchAndAnalysisFiltersProvider mapResearchAndAnalysisFiltersProvider) {
    instance.mapResearchAndAnalysisFiltersProvider = mapResearchAndAnalysisFiltersProvider;
  }

  public static void injectIsChinaUserProvider(RiskMapViewModel instance, IsChinaUserProvider isChinaUserProvider) {
    instance.isChinaUserProvider = isChinaUserProvider;
  }

  public static void injectMapFiltersProvider(RiskMapViewModel instance, MapFiltersProvider mapFiltersProvider) {
    instance.mapFiltersProvider = mapFiltersProvider;
  }

  /**
   * The stored Provider is imageFetcherProvider, but the target field is imageFetcher, typed
   * ImageFetching.
   */
  public static void injectImageFetcher(RiskMapViewModel instance, ImageFetching imageFetcher) {
    instance.imageFetcher = imageFetcher;
  }

  public static void injectCrashReportingInteractor(RiskMapViewModel instance, ICrashReportingInteractor crashReportingInteractor) {
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
