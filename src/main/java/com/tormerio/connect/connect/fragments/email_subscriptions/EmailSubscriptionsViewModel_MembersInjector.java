/*
 * Gives an EmailSubscriptionsViewModel its email subscriptions provider. The injector holds the
 * Dagger provider from construction or create. On each injectMembers call it takes one value from
 * that provider and assigns it with the public static helper, which is also callable directly when
 * a value is already at hand.
 */
package com.tormerio.connect.connect.fragments.email_subscriptions;

import com.tormerio.connect.connect.providers.IEmailSubscriptionsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailSubscriptionsViewModel_MembersInjector implements MembersInjector<EmailSubscriptionsViewModel> {
  private final Provider<IEmailSubscriptionsProvider> emailSubscriptionsProvider;

  public EmailSubscriptionsViewModel_MembersInjector(Provider<IEmailSubscriptionsProvider> emailSubscriptionsProvider) {
    this.emailSubscriptionsProvider = emailSubscriptionsProvider;
  }

  public static MembersInjector<EmailSubscriptionsViewModel> create(Provider<IEmailSubscriptionsProvider> emailSubscriptionsProvider) {
    return new EmailSubscriptionsViewModel_MembersInjector(emailSubscriptionsProvider);
  }

  @Override
  public void injectMembers(EmailSubscriptionsViewModel instance) {
    // get() runs on each injection, and sharing with the cell view models depends on the
    // provider's scope.
    injectEmailSubscriptionsProvider(instance, emailSubscriptionsProvider.get());
  }

  public static void injectEmailSubscriptionsProvider(EmailSubscriptionsViewModel instance, IEmailSubscriptionsProvider emailSubscriptionsProvider) {
    instance.emailSubscriptionsProvider = emailSubscriptionsProvider;
  }
}
