/*
 * Sets headlineAnalysisProvider on an existing HeadlineAnalysisCellViewModelDataSource. The
 * Provider passed to create is stored, and it is only asked for a value when injectMembers runs.
 * The static setter then does the plain field write.
 */
package com.tormerio.connect.connect.fragments.document_list.HeadlineAnalysis;

import com.tormerio.connect.connect.providers.DocumentListProviders.HeadlineAnalysisProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadlineAnalysisCellViewModelDataSource_MembersInjector implements MembersInjector<HeadlineAnalysisCellViewModelDataSource> {
  private final Provider<HeadlineAnalysisProvider> headlineAnalysisProvider;

  public HeadlineAnalysisCellViewModelDataSource_MembersInjector(Provider<HeadlineAnalysisProvider> headlineAnalysisProvider) {
    this.headlineAnalysisProvider = headlineAnalysisProvider;
  }

  public static MembersInjector<HeadlineAnalysisCellViewModelDataSource> create(Provider<HeadlineAnalysisProvider> headlineAnalysisProvider) {
    return new HeadlineAnalysisCellViewModelDataSource_MembersInjector(headlineAnalysisProvider);
  }

  @Override
  public void injectMembers(HeadlineAnalysisCellViewModelDataSource instance) {
    // One get() per call; reinjecting the same data source replaces the field with whatever the
    // Provider returns at that time.
    injectHeadlineAnalysisProvider(instance, headlineAnalysisProvider.get());
  }

  public static void injectHeadlineAnalysisProvider(HeadlineAnalysisCellViewModelDataSource instance, HeadlineAnalysisProvider headlineAnalysisProvider) {
    // The value is stored as given, with no null check.
    instance.headlineAnalysisProvider = headlineAnalysisProvider;
  }
}
