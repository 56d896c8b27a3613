/*
 * Supplies an ArticleViewerViewModel with its DocumentContainerProvider, taken from a Dagger
 * provider. The constructor and create only store the provider, so nothing is fetched until
 * injectMembers runs. That method calls get() once per injection and writes the result straight
 * into the view model's field.
 */
package com.tormerio.connect.connect.activities.article;

import com.tormerio.connect.connect.providers.DocumentContainerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleViewerViewModel_MembersInjector implements MembersInjector<ArticleViewerViewModel> {
  private final Provider<DocumentContainerProvider> documentContainerProvider;

  public ArticleViewerViewModel_MembersInjector(
      Provider<DocumentContainerProvider> documentContainerProvider) {
    this.documentContainerProvider = documentContainerProvider;
  }

  public static MembersInjector<ArticleViewerViewModel> create(
      Provider<DocumentContainerProvider> documentContainerProvider) {
    return new ArticleViewerViewModel_MembersInjector(documentContainerProvider);
  }

  @Override
  public void injectMembers(ArticleViewerViewModel instance) {
    injectDocumentContainerProvider(instance, documentContainerProvider.get());
  }

  /**
   * Static, so a caller that already holds a value can set the field without building an injector.
   */
  public static void injectDocumentContainerProvider(ArticleViewerViewModel instance,
      DocumentContainerProvider documentContainerProvider) {
    instance.documentContainerProvider = documentContainerProvider;
  }
}
