/*
 * Fills a VideoCellViewModel with the date helper and crash-reporting interactor it shares with
 * other cell view models, plus an image fetcher of its own. The shared pair is assigned through
 * CellViewModel_MembersInjector's static helpers, so the base injector alone decides how those
 * fields are written. This class adds one helper, for the fetcher. The three providers are fixed
 * at construction, and each injectMembers call draws one value from each.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.image_cell;

import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel_MembersInjector;
import com.tormerio.connect.connect.helpers.DateHelper;
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;
import com.tormerio.connect.connect.network.providers.ImageFetching;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCellViewModel_MembersInjector implements MembersInjector<VideoCellViewModel> {
  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  private final Provider<ImageFetching> imageFetcherProvider;

  public VideoCellViewModel_MembersInjector(Provider<DateHelper> dateHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<ImageFetching> imageFetcherProvider) {
    this.dateHelperProvider = dateHelperProvider;
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
    this.imageFetcherProvider = imageFetcherProvider;
  }

  public static MembersInjector<VideoCellViewModel> create(Provider<DateHelper> dateHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<ImageFetching> imageFetcherProvider) {
    return new VideoCellViewModel_MembersInjector(dateHelperProvider, crashReportingInteractorProvider, imageFetcherProvider);
  }

  @Override
  public void injectMembers(VideoCellViewModel instance) {
    // The order matches the image cell injector: base-class fields first, then the image fetcher.
    CellViewModel_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
    CellViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
    injectImageFetcher(instance, imageFetcherProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance, for example with an already obtained
   * fetcher.
   */
  public static void injectImageFetcher(VideoCellViewModel instance, ImageFetching imageFetcher) {
    instance.imageFetcher = imageFetcher;
  }
}
