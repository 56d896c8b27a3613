/*
 * Gives an ImageViewerCellView its image fetcher. The provider is kept from construction or
 * create. Each injectMembers call takes one value and assigns it through the public static helper,
 * which can also be called directly.
 */
package com.tormerio.connect.connect.fragments.image_viewer.cells;

import com.tormerio.connect.connect.network.providers.ImageFetching;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageViewerCellView_MembersInjector implements MembersInjector<ImageViewerCellView> {
  private final Provider<ImageFetching> imageFetchingProvider;

  public ImageViewerCellView_MembersInjector(Provider<ImageFetching> imageFetchingProvider) {
    this.imageFetchingProvider = imageFetchingProvider;
  }

  public static MembersInjector<ImageViewerCellView> create(Provider<ImageFetching> imageFetchingProvider) {
    return new ImageViewerCellView_MembersInjector(imageFetchingProvider);
  }

  @Override
  public void injectMembers(ImageViewerCellView instance) {
    // The provider is asked on every call, so whether cells share one fetcher depends on its
    // scope.
    injectImageFetching(instance, imageFetchingProvider.get());
  }

  public static void injectImageFetching(ImageViewerCellView instance, ImageFetching imageFetching) {
    instance.imageFetching = imageFetching;
  }
}
