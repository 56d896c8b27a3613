/*
 * Builds the Retrofit instance from the module, an OkHttpClient, a Gson and a base URL string,
 * each taken from its own provider. get resolves all three and passes them to the static retrofit
 * helper. The ApiFetcher factory asks for a Retrofit through its own provider.
 */
package com.tormerio.connect.connect.network.providers;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ApiFetcherModule_RetrofitFactory implements Factory<Retrofit> {
  private final ApiFetcherModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<String> baseUrlProvider;

  public ApiFetcherModule_RetrofitFactory(ApiFetcherModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the client is resolved first, then Gson, then the
    // base URL. A failure in any one of them stops the module call.
    return retrofit(module, okHttpClientProvider.get(), gsonProvider.get(), baseUrlProvider.get());
  }

  public static ApiFetcherModule_RetrofitFactory create(ApiFetcherModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<String> baseUrlProvider) {
    return new ApiFetcherModule_RetrofitFactory(module, okHttpClientProvider, gsonProvider, baseUrlProvider);
  }

  public static Retrofit retrofit(ApiFetcherModule instance, OkHttpClient okHttpClient, Gson gson,
      String baseUrl) {
    return Preconditions.checkNotNullFromProvides(instance.retrofit(okHttpClient, gson, baseUrl));
  }
}
