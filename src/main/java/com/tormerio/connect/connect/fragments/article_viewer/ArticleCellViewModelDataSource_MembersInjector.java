/*
 * Sets documentContainerProvider on an ArticleCellViewModelDataSource that already exists. The
 * Provider given to create is kept, and it is only asked for a value in injectMembers, which
 * passes that value to the static setter.
 */
package com.tormerio.connect.connect.fragments.article_viewer;

import com.tormerio.connect.connect.providers.DocumentContainerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleCellViewModelDataSource_MembersInjector implements MembersInjector<ArticleCellViewModelDataSource> {
  private final Provider<DocumentContainerProvider> documentContainerProvider;

  public ArticleCellViewModelDataSource_MembersInjector(Provider<DocumentContainerProvider> documentContainerProvider) {
    this.documentContainerProvider = documentContainerProvider;
  }

  public static MembersInjector<ArticleCellViewModelDataSource> create(Provider<DocumentContainerProvider> documentContainerProvider) {
    return new ArticleCellViewModelDataSource_MembersInjector(documentContainerProvider);
  }

  @Override
  public void injectMembers(ArticleCellViewModelDataSource instance) {
    // One get() per injection; injecting the same instance again replaces the field with whatever
    // the Provider returns then.
    injectDocumentContainerProvider(instance, documentContainerProvider.get());
  }

  public static void injectDocumentContainerProvider(ArticleCellViewModelDataSource instance, DocumentContainerProvider documentContainerProvider) {
    // A plain assignment with no null check.
    instance.documentContainerProvider = documentContainerProvider;
  }
}
