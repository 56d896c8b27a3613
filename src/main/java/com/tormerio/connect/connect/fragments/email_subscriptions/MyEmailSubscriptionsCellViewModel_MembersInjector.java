/*
 * Gives a MyEmailSubscriptionsCellViewModel its email subscriptions provider. The Dagger provider
 * is kept from construction or create. Each injectMembers call draws one value from it and assigns
 * the field through the public static helper, which can also be used on its own with a value
 * already obtained.
 */
package com.tormerio.connect.connect.fragments.email_subscriptions;

import com.tormerio.connect.connect.providers.IEmailSubscriptionsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyEmailSubscriptionsCellViewModel_MembersInjector implements MembersInjector<MyEmailSubscriptionsCellViewModel> {
  private final Provider<IEmailSubscriptionsProvider> emailSubscriptionsProvider;

  public MyEmailSubscriptionsCellViewModel_MembersInjector(Provider<IEmailSubscriptionsProvider> emailSubscriptionsProvider) {
    this.emailSubscriptionsProvider = emailSubscriptionsProvider;
  }

  public static MembersInjector<MyEmailSubscriptionsCellViewModel> create(Provider<IEmailSubscriptionsProvider> emailSubscriptionsProvider) {
    return new MyEmailSubscriptionsCellViewModel_MembersInjector(emailSubscriptionsProvider);
  }

  @Override
  public void injectMembers(MyEmailSubscriptionsCellViewModel instance) {
    // A value is drawn on every injection, so whether cells share one depends on how the provider
    // is scoped.
    injectEmailSubscriptionsProvider(instance, emailSubscriptionsProvider.get());
  }

  public static void injectEmailSubscriptionsProvider(MyEmailSubscriptionsCellViewModel instance, IEmailSubscriptionsProvider emailSubscriptionsProvider) {
    instance.emailSubscriptionsProvider = emailSubscriptionsProvider;
  }
}
