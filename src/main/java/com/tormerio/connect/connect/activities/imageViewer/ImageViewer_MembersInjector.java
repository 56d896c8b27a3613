/*
 * Gives an ImageViewer its crash reporting interactor, read from a Dagger provider and written
 * straight into the viewer's field.
 */
package com.tormerio.connect.connect.activities.imageViewer;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageViewer_MembersInjector implements MembersInjector<ImageViewer> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public ImageViewer_MembersInjector(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  /**
   * Static factory with the same effect as the constructor. It keeps the provider without calling
   * it, so building the injector fetches no dependency.
   */
  public static MembersInjector<ImageViewer> create(
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new ImageViewer_MembersInjector(crashReportingInteractorProvider);
  }

  @Override
  public void injectMembers(ImageViewer instance) {
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  /**
   * Usable without an injector instance when the caller already holds an interactor.
   */
  public static void injectCrashReportingInteractor(ImageViewer instance,
      ICrashReportingInteractor crashReportingInteractor) {
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
