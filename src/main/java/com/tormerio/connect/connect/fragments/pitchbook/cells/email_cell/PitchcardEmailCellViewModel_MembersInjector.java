/*
 * Fills the two injected fields of a PitchcardEmailCellViewModel, its attachment content provider
 * and its crash reporting interactor. The values come from Providers stored at construction.
 * injectMembers asks each Provider for a value at the moment of the call and hands it to the
 * static setter for that field, so the view model must already exist. Either setter can also be
 * called on its own to set one field.
 */
package com.tormerio.connect.connect.fragments.pitchbook.cells.email_cell;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;
import com.tormerio.connect.connect.providers.AttachmentContentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PitchcardEmailCellViewModel_MembersInjector implements MembersInjector<PitchcardEmailCellViewModel> {
  private final Provider<AttachmentContentProvider> attachmentContentProvider;

  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public PitchcardEmailCellViewModel_MembersInjector(Provider<AttachmentContentProvider> attachmentContentProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.attachmentContentProvider = attachmentContentProvider;
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<PitchcardEmailCellViewModel> create(Provider<AttachmentContentProvider> attachmentContentProvider,
      Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new PitchcardEmailCellViewModel_MembersInjector(attachmentContentProvider, crashReportingInteractorProvider);
  }

  /**
   * Fields are set in declaration order; if the second get throws, the attachment content provider
   * is already assigned and the crash reporting interactor is not.
   */
  @Override
  public void injectMembers(PitchcardEmailCellViewModel instance) {
    injectAttachmentContentProvider(instance, attachmentContentProvider.get());
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  public static void injectAttachmentContentProvider(PitchcardEmailCellViewModel instance, AttachmentContentProvider attachmentContentProvider) {
    instance.attachmentContentProvider = attachmentContentProvider;
  }

  public static void injectCrashReportingInteractor(PitchcardEmailCellViewModel instance, ICrashReportingInteractor crashReportingInteractor) {
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
