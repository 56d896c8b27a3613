/*
 * Produces a BasicAuthInterceptor from the module and a CredentialsService. Each get pulls the
 * credentials service from its provider and hands it to the static basicAuthInterceptor helper,
 * which calls the module and refuses a null result.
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
public final class ApiFetcherModule_BasicAuthInterceptorFactory implements Factory<BasicAuthInterceptor> {
  private final ApiFetcherModule module;

  private final Provider<CredentialsService> credentialsServiceProvider;

  public ApiFetcherModule_BasicAuthInterceptorFactory(ApiFetcherModule module,
      Provider<CredentialsService> credentialsServiceProvider) {
    this.module = module;
    this.credentialsServiceProvider = credentialsServiceProvider;
  }

  @Override
  public BasicAuthInterceptor get() {
    // The credentials service is requested before the module method runs, so if that provider
    // throws, the module is never called and no interceptor is created.
    return basicAuthInterceptor(module, credentialsServiceProvider.get());
  }

  public static ApiFetcherModule_BasicAuthInterceptorFactory create(ApiFetcherModule module,
      Provider<CredentialsService> credentialsServiceProvider) {
    return new ApiFetcherModule_BasicAuthInterceptorFactory(module, credentialsServiceProvider);
  }

  public static BasicAuthInterceptor basicAuthInterceptor(ApiFetcherModule instance,
      CredentialsService credentialsService) {
    return Preconditions.checkNotNullFromProvides(instance.basicAuthInterceptor(credentialsService));
  }
}
