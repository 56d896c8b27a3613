package com.tormerio.connect.connect.fragments.document_list.cells.attachment_cell;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives an AttachmentPanelItem its crash-reporting interactor. The provider is fixed when the
 * injector is built, through the constructor or create. Each injectMembers call takes one value
 * from it and assigns it with the public static helper, which can also be called directly with a
 * ready interactor.
 */
public final class AttachmentPanelItem_MembersInjector implements MembersInjector<AttachmentPanelItem> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public AttachmentPanelItem_MembersInjector(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<AttachmentPanelItem> create(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new AttachmentPanelItem_MembersInjector(crashReportingInteractorProvider);
  }

  @Override
  public void injectMembers(AttachmentPanelItem instance) {
    // A new get() happens on every injection, so sharing between panel items depends on the
    // provider's scope.
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  public static void injectCrashReportingInteractor(AttachmentPanelItem instance, ICrashReportingInteractor crashReportingInteractor) {
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
