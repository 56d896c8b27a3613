/*
 * Produces an OidcAuthInterceptor from the module and a CredentialsService. get asks the
 * credentials provider for a service and forwards it, together with the module, to the static
 * oidcAuthInterceptor helper, which rejects null.
 */
package com.tormerio.connect.connect.network.providers;

import com.tormerio.connect.connect.global.CredentialsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ApiFetcherModule_OidcAuthInterceptorFactory implements Factory<OidcAuthInterceptor> {
  private final ApiFetcherModule module;

  private final Provider<CredentialsService> credentialsServiceProvider;

  public ApiFetcherModule_OidcAuthInterceptorFactory(ApiFetcherModule module,
      Provider<CredentialsService> credentialsServiceProvider) {
    this.module = module;
    this.credentialsServiceProvider = credentialsServiceProvider;
  }

  @Override
  public OidcAuthInterceptor get() {
    // This factory has the same input as the basic auth factory, a Provider<CredentialsService>.
    // Whether both interceptors receive the same service object depends on that provider.
    return oidcAuthInterceptor(module, credentialsServiceProvider.get());
  }

  public static ApiFetcherModule_OidcAuthInterceptorFactory create(ApiFetcherModule module,
      Provider<CredentialsService> credentialsServiceProvider) {
    return new ApiFetcherModule_OidcAuthInterceptorFactory(module, credentialsServiceProvider);
  }

  public static OidcAuthInterceptor oidcAuthInterceptor(ApiFetcherModule instance,
      CredentialsService credentialsService) {
    return Preconditions.checkNotNullFromProvides(instance.oidcAuthInterceptor(credentialsService));
  }
}
