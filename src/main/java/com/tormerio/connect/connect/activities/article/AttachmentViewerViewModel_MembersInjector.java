/*
 * Injects two dependencies into an AttachmentViewerViewModel, an AttachmentContentProvider and a
 * crash reporting interactor, each drawn from its own Dagger provider. The constructor and create
 * only hold the providers. injectMembers fetches one value from each, content provider first, and
 * passes them to the two static setters. Those setters can also be called on their own with values
 * the caller already has.
 */
package com.tormerio.connect.connect.activities.article;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;
import com.tormerio.connect.connect.providers.AttachmentContentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentViewerViewModel_MembersInjector implements MembersInjector<AttachmentViewerViewModel> {
  private final Provider<AttachmentContentProvider> attachmentContentProvider;

  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public AttachmentViewerViewModel_MembersInjector(
      Provider<AttachmentContentProvider> attachmentContentProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.attachmentContentProvider = attachmentContentProvider;
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<AttachmentViewerViewModel> create(
      Provider<AttachmentContentProvider> attachmentContentProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new AttachmentViewerViewModel_MembersInjector(attachmentContentProvider, crashReportingInteractorProvider);
  }

  /**
   * Both fields are written on every call, so calling injectMembers again replaces any values set
   * earlier.
   */
  @Override
  public void injectMembers(AttachmentViewerViewModel instance) {
    injectAttachmentContentProvider(instance, attachmentContentProvider.get());
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  public static void injectAttachmentContentProvider(AttachmentViewerViewModel instance,
      AttachmentContentProvider attachmentContentProvider) {
    instance.attachmentContentProvider = attachmentContentProvider;
  }

  /**
   * Writes the field directly, so it must be reachable from this package.
   */
  public static void injectCrashReportingInteractor(AttachmentViewerViewModel instance,
      ICrashReportingInteractor crashReportingInteractor) {
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
