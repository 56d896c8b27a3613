/*
 * Sets the attachmentProvider field of an OpenInHelper after construction, taking the
 * AttachmentContentProvider from the stored provider each time injectMembers runs.
 */
package com.tormerio.connect.connect.helpers.openIn;

import com.tormerio.connect.connect.providers.AttachmentContentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenInHelper_MembersInjector implements MembersInjector<OpenInHelper> {
  private final Provider<AttachmentContentProvider> attachmentProvider;

  public OpenInHelper_MembersInjector(Provider<AttachmentContentProvider> attachmentProvider) {
    this.attachmentProvider = attachmentProvider;
  }

  public static MembersInjector<OpenInHelper> create(
      Provider<AttachmentContentProvider> attachmentProvider) {
    return new OpenInHelper_MembersInjector(attachmentProvider);
  }

  @Override
  public void injectMembers(OpenInHelper instance) {
    // Calls get once per injection, so two helpers receive the same content provider only if its
    // binding returns a shared object.
    injectAttachmentProvider(instance, attachmentProvider.get());
  }

  public static void injectAttachmentProvider(OpenInHelper instance,
      AttachmentContentProvider attachmentProvider) {
    // Writes the field directly, so the target field must stay non-private and in this package.
    instance.attachmentProvider = attachmentProvider;
  }
}
