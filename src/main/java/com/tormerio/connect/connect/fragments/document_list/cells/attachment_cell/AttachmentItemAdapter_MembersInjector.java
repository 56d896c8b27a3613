/*
 * Gives an AttachmentItemAdapter its crash-reporting interactor. The injector keeps the provider
 * passed to its constructor or to create. Each injectMembers call asks that provider for one value
 * and writes it through the public static helper. Code that already holds an interactor can call
 * the same helper directly.
 */
package com.tormerio.connect.connect.fragments.document_list.cells.attachment_cell;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentItemAdapter_MembersInjector implements MembersInjector<AttachmentItemAdapter> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public AttachmentItemAdapter_MembersInjector(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<AttachmentItemAdapter> create(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new AttachmentItemAdapter_MembersInjector(crashReportingInteractorProvider);
  }

  @Override
  public void injectMembers(AttachmentItemAdapter instance) {
    // The provider is queried on every call, so whether adapters share one interactor depends on
    // how that provider is scoped.
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  public static void injectCrashReportingInteractor(AttachmentItemAdapter instance, ICrashReportingInteractor crashReportingInteractor) {
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
