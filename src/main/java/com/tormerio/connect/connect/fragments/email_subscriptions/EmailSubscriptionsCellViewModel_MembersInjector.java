/*
 * Gives an EmailSubscriptionsCellViewModel its email subscriptions provider. The Dagger provider
 * is stored when the injector is built. Each injectMembers call takes one value from it and writes
 * it into the field with the public static helper, which can also be called directly with an
 * existing instance.
 */
package com.tormerio.connect.connect.fragments.email_subscriptions;

import com.tormerio.connect.connect.providers.IEmailSubscriptionsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailSubscriptionsCellViewModel_MembersInjector implements MembersInjector<EmailSubscriptionsCellViewModel> {
  private final Provider<IEmailSubscriptionsProvider> emailSubscriptionsProvider;

  public EmailSubscriptionsCellViewModel_MembersInjector(Provider<IEmailSubscriptionsProvider> emailSubscriptionsProvider) {
    this.emailSubscriptionsProvider = emailSubscriptionsProvider;
  }

  public static MembersInjector<EmailSubscriptionsCellViewModel> create(Provider<IEmailSubscriptionsProvider> emailSubscriptionsProvider) {
    return new EmailSubscriptionsCellViewModel_MembersInjector(emailSubscriptionsProvider);
  }

  @Override
  public void injectMembers(EmailSubscriptionsCellViewModel instance) {
    // A value is fetched on every call, so repeated injection may or may not reuse one object,
    // depending on the provider's scope.
    injectEmailSubscriptionsProvider(instance, emailSubscriptionsProvider.get());
  }

  public static void injectEmailSubscriptionsProvider(EmailSubscriptionsCellViewModel instance, IEmailSubscriptionsProvider emailSubscriptionsProvider) {
    instance.emailSubscriptionsProvider = emailSubscriptionsProvider;
  }
}
