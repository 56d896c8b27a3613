/*
 * Fills an ArticleImageCellViewModel's dependencies from three providers given at construction.
 * injectMembers routes the date helper and the crash-reporting interactor through
 * CellViewModel_MembersInjector's static setters, then stores the image fetcher with
 * injectImageFetcher. Nothing is resolved until injectMembers runs, and each run calls get() on
 * every provider once.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.image;

import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel_MembersInjector;
import com.tormerio.connect.connect.helpers.DateHelper;
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;
import com.tormerio.connect.connect.network.providers.ImageFetching;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleImageCellViewModel_MembersInjector implements MembersInjector<ArticleImageCellViewModel> {
  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  /**
   * Supplies the ImageFetching value that ends up in the view model's imageFetcher field.
   */
  private final Provider<ImageFetching> imageFetcherProvider;

  public ArticleImageCellViewModel_MembersInjector(Provider<DateHelper> dateHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<ImageFetching> imageFetcherProvider) {
    this.dateHelperProvider = dateHelperProvider;
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
    this.imageFetcherProvider = imageFetcherProvider;
  }

  public static MembersInjector<ArticleImageCellViewModel> create(
      Provider<DateHelper> dateHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<ImageFetching> imageFetcherProvider) {
    return new ArticleImageCellViewModel_MembersInjector(dateHelperProvider, crashReportingInteractorProvider, imageFetcherProvider);
  }

  /**
   * Shared CellViewModel fields come first and the image fetcher last. Repeating the call replaces
   * all three fields on the same instance.
   */
  @Override
  public void injectMembers(ArticleImageCellViewModel instance) {
    CellViewModel_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
    CellViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
    injectImageFetcher(instance, imageFetcherProvider.get());
  }

  /**
   * A plain field write with no validation, usable by itself to swap only the image fetcher, for
   * example in a test. The field has to remain accessible from this package.
   */
  public static void injectImageFetcher(ArticleImageCellViewModel instance,
      ImageFetching imageFetcher) {
    instance.imageFetcher = imageFetcher;
  }
}
