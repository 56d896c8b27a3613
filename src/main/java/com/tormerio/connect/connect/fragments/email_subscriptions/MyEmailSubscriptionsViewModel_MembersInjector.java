/*
 * Gives a MyEmailSubscriptionsViewModel its email subscriptions provider. The injector stores the
 * Dagger provider at construction or through create. Each injectMembers call takes one value and
 * assigns it via the public static helper, which other code may also call directly with a ready
 * value.
 */
package com.tormerio.connect.connect.fragments.email_subscriptions;

import com.tormerio.connect.connect.providers.IEmailSubscriptionsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyEmailSubscriptionsViewModel_MembersInjector implements MembersInjector<MyEmailSubscriptionsViewModel> {
  private final Provider<IEmailSubscriptionsProvider> emailSubscriptionsProvider;

  public MyEmailSubscriptionsViewModel_MembersInjector(Provider<IEmailSubscriptionsProvider> emailSubscriptionsProvider) {
    this.emailSubscriptionsProvider = emailSubscriptionsProvider;
  }

  public static MembersInjector<MyEmailSubscriptionsViewModel> create(Provider<IEmailSubscriptionsProvider> emailSubscriptionsProvider) {
    return new MyEmailSubscriptionsViewModel_MembersInjector(emailSubscriptionsProvider);
  }

  @Override
  public void injectMembers(MyEmailSubscriptionsViewModel instance) {
    // The provider is asked anew each time, so reuse across view models depends on its scope.
    injectEmailSubscriptionsProvider(instance, emailSubscriptionsProvider.get());
  }

  public static void injectEmailSubscriptionsProvider(MyEmailSubscriptionsViewModel instance, IEmailSubscriptionsProvider emailSubscriptionsProvider) {
    instance.emailSubscriptionsProvider = emailSubscriptionsProvider;
  }
}
