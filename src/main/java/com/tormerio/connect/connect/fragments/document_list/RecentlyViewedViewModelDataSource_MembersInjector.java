/*
 * Sets two fields on an existing RecentlyViewedViewModelDataSource, each from its own Provider.
 * The constructor and create just keep both Providers. injectMembers fetches the section opening
 * interactor first and the recently viewed provider second, then writes each through its own
 * public static setter.
 */
package com.tormerio.connect.connect.fragments.document_list;

import com.tormerio.connect.connect.interactors.SectionOpeningInteractor;
import com.tormerio.connect.connect.providers.DocumentListProviders.RecentlyViewedProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentlyViewedViewModelDataSource_MembersInjector implements MembersInjector<RecentlyViewedViewModelDataSource> {
  private final Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider;

  private final Provider<RecentlyViewedProvider> recentlyViewedProvider;

  /**
   * The two Provider types differ, so swapping the arguments does not compile.
   */
  public RecentlyViewedViewModelDataSource_MembersInjector(Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider,
      Provider<RecentlyViewedProvider> recentlyViewedProvider) {
    this.sectionOpeningInteractorProvider = sectionOpeningInteractorProvider;
    this.recentlyViewedProvider = recentlyViewedProvider;
  }

  public static MembersInjector<RecentlyViewedViewModelDataSource> create(Provider<SectionOpeningInteractor> sectionOpeningInteractorProvider,
      Provider<RecentlyViewedProvider> recentlyViewedProvider) {
    return new RecentlyViewedViewModelDataSource_MembersInjector(sectionOpeningInteractorProvider, recentlyViewedProvider);
  }

  @Override
  public void injectMembers(RecentlyViewedViewModelDataSource instance) {
    // Each get() runs on every injection. Whether two data sources end up sharing these objects
    // depends on how the Providers are bound.
    injectSectionOpeningInteractor(instance, sectionOpeningInteractorProvider.get());
    injectRecentlyViewedProvider(instance, recentlyViewedProvider.get());
  }

  /**
   * Public and static, so either field can be set on its own without an injector.
   */
  public static void injectSectionOpeningInteractor(RecentlyViewedViewModelDataSource instance, SectionOpeningInteractor sectionOpeningInteractor) {
    instance.sectionOpeningInteractor = sectionOpeningInteractor;
  }

  /**
   * A plain assignment: the argument is stored unchanged, null included.
   */
  public static void injectRecentlyViewedProvider(RecentlyViewedViewModelDataSource instance, RecentlyViewedProvider recentlyViewedProvider) {
    instance.recentlyViewedProvider = recentlyViewedProvider;
  }
}
