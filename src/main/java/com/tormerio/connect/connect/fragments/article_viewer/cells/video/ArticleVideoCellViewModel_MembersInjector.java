/*
 * Populates an ArticleVideoCellViewModel with a date helper, a crash-reporting interactor and an
 * image fetcher drawn from providers stored by the constructor. The first two go through
 * CellViewModel_MembersInjector's static setters. The image fetcher is written by this class's
 * injectImageFetcher. Its structure mirrors the image cell's injector, differing only in the
 * target type.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.video;

import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel_MembersInjector;
import com.tormerio.connect.connect.helpers.DateHelper;
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;
import com.tormerio.connect.connect.network.providers.ImageFetching;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleVideoCellViewModel_MembersInjector implements MembersInjector<ArticleVideoCellViewModel> {
  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  /**
   * Resolved lazily: get() is called once per injectMembers call, not when the injector is built.
   */
  private final Provider<ImageFetching> imageFetcherProvider;

  public ArticleVideoCellViewModel_MembersInjector(Provider<DateHelper> dateHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<ImageFetching> imageFetcherProvider) {
    this.dateHelperProvider = dateHelperProvider;
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
    this.imageFetcherProvider = imageFetcherProvider;
  }

  public static MembersInjector<ArticleVideoCellViewModel> create(
      Provider<DateHelper> dateHelperProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<ImageFetching> imageFetcherProvider) {
    return new ArticleVideoCellViewModel_MembersInjector(dateHelperProvider, crashReportingInteractorProvider, imageFetcherProvider);
  }

  /**
   * Each call pulls fresh values from all three providers and assigns them in a fixed order,
   * overwriting anything already in the fields.
   */
  @Override
  public void injectMembers(ArticleVideoCellViewModel instance) {
    CellViewModel_MembersInjector.injectDateHelper(instance, dateHelperProvider.get());
    CellViewModel_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
    injectImageFetcher(instance, imageFetcherProvider.get());
  }

  /**
   * Writes imageFetcher directly, accepting null without complaint. Because it is static, callers
   * need no injector instance to set this one field.
   */
  public static void injectImageFetcher(ArticleVideoCellViewModel instance,
      ImageFetching imageFetcher) {
    instance.imageFetcher = imageFetcher;
  }
}
