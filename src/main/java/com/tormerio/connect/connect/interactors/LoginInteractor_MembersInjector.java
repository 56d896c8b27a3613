/*
 * Wires six collaborators into a LoginInteractor after it is constructed: a refresh-token
 * semaphore, the API, proxy and token fetchers, a java.net.CookieManager and the credentials
 * service. The constructor and create only store the providers. Nothing is resolved until
 * injectMembers calls each provider once and passes each result to its own static setter. Every
 * setter writes a LoginInteractor field directly, so those fields must be visible within this
 * package, and renaming one means changing its setter here as well.
 */
package com.tormerio.connect.connect.interactors;

import com.tormerio.connect.connect.global.CredentialsService;
import com.tormerio.connect.connect.helpers.RefreshTokenSemaphore;
import com.tormerio.connect.connect.network.retrofit.ApiFetcher;
import com.tormerio.connect.connect.network.retrofit.ConnectProxyFetcher;
import com.tormerio.connect.connect.network.retrofit.TokenFetcher;

import dagger.MembersInjector;

import java.net.CookieManager;

import javax.inject.Provider;

public final class LoginInteractor_MembersInjector implements MembersInjector<LoginInteractor> {
  private final Provider<RefreshTokenSemaphore> refreshTokenSemaphoreProvider;

  private final Provider<ApiFetcher> apiFetcherProvider;

  private final Provider<ConnectProxyFetcher> connectProxyFetcherProvider;

  private final Provider<TokenFetcher> tokenFetcherProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<CredentialsService> credentialsServiceProvider;

  public LoginInteractor_MembersInjector(Provider<RefreshTokenSemaphore> refreshTokenSemaphoreProvider,
      Provider<ApiFetcher> apiFetcherProvider,
      Provider<ConnectProxyFetcher> connectProxyFetcherProvider,
      Provider<TokenFetcher> tokenFetcherProvider, Provider<CookieManager> cookieManagerProvider,
      Provider<CredentialsService> credentialsServiceProvider) {
    this.refreshTokenSemaphoreProvider = refreshTokenSemaphoreProvider;
    this.apiFetcherProvider = apiFetcherProvider;
    this.connectProxyFetcherProvider = connectProxyFetcherProvider;
    this.tokenFetcherProvider = tokenFetcherProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.credentialsServiceProvider = credentialsServiceProvider;
  }

  public static MembersInjector<LoginInteractor> create(
      Provider<RefreshTokenSemaphore> refreshTokenSemaphoreProvider,
      Provider<ApiFetcher> apiFetcherProvider,
      Provider<ConnectProxyFetcher> connectProxyFetcherProvider,
      Provider<TokenFetcher> tokenFetcherProvider, Provider<CookieManager> cookieManagerProvider,
      Provider<CredentialsService> credentialsServiceProvider) {
    // Arguments must follow the constructor's parameter order. Because each provider has a
    // different element type, swapping two of them fails to compile instead of miswiring fields.
    return new LoginInteractor_MembersInjector(refreshTokenSemaphoreProvider, apiFetcherProvider, connectProxyFetcherProvider, tokenFetcherProvider, cookieManagerProvider, credentialsServiceProvider);
  }

  @Override
  public void injectMembers(LoginInteractor instance) {
    // The order is fixed, from the semaphore to the credentials service. If a provider throws, the
    // fields already set keep their new values and the later fields are left as they were.
    injectRefreshTokenSemaphore(instance, refreshTokenSemaphoreProvider.get());
    injectApiFetcher(instance, apiFetcherProvider.get());
    injectConnectProxyFetcher(instance, connectProxyFetcherProvider.get());
    injectTokenFetcher(instance, tokenFetcherProvider.get());
    injectCookieManager(instance, cookieManagerProvider.get());
    injectCredentialsService(instance, credentialsServiceProvider.get());
  }

  /**
   * Each static setter touches exactly one field and none depends on another, so any one can be
   * called alone to replace a single collaborator.
   */
  public static void injectRefreshTokenSemaphore(LoginInteractor instance,
      RefreshTokenSemaphore refreshTokenSemaphore) {
    instance.refreshTokenSemaphore = refreshTokenSemaphore;
  }

  public static void injectApiFetcher(LoginInteractor instance, ApiFetcher apiFetcher) {
    instance.apiFetcher = apiFetcher;
  }

  public static void injectConnectProxyFetcher(LoginInteractor instance,
      ConnectProxyFetcher connectProxyFetcher) {
    instance.connectProxyFetcher = connectProxyFetcher;
  }

  public static void injectTokenFetcher(LoginInteractor instance, TokenFetcher tokenFetcher) {
    instance.tokenFetcher = tokenFetcher;
  }

  public static void injectCookieManager(LoginInteractor instance, CookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }

  public static void injectCredentialsService(LoginInteractor instance,
      CredentialsService credentialsService) {
    instance.credentialsService = credentialsService;
  }
}
