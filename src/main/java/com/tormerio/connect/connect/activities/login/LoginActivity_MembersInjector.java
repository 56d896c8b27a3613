/*
 * Sets the two injected fields of a LoginActivity from Dagger providers. The constructor or create
 * keeps the providers, and injectMembers asks each one for a value at call time and passes it to
 * the matching static setter. Each setter writes the activity's field directly, so those fields
 * must be visible from this package. The notifications provider is always set before the view
 * model.
 */
package com.tormerio.connect.connect.activities.login;

import com.tormerio.connect.connect.interactors.LoginViewModel;
import com.tormerio.connect.connect.providers.INotificationsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<INotificationsProvider> notificationsProvider;

  private final Provider<LoginViewModel> viewModelProvider;

  public LoginActivity_MembersInjector(Provider<INotificationsProvider> notificationsProvider,
      Provider<LoginViewModel> viewModelProvider) {
    this.notificationsProvider = notificationsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<INotificationsProvider> notificationsProvider,
      Provider<LoginViewModel> viewModelProvider) {
    return new LoginActivity_MembersInjector(notificationsProvider, viewModelProvider);
  }

  /**
   * get() is called on each provider per injection, so whether activities share an instance
   * depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    injectNotificationsProvider(instance, notificationsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectNotificationsProvider(LoginActivity instance,
      INotificationsProvider notificationsProvider) {
    instance.notificationsProvider = notificationsProvider;
  }

  public static void injectViewModel(LoginActivity instance, LoginViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
