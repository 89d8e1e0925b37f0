/*
 * Produces a Retrofit by passing an OkHttpClient from its provider into
 * RegisterModule.provideRetrofitInstance. Either construct it via create and call get, or call the
 * static provideRetrofitInstance with a client already in hand.
 */
package com.cytavio.android.di.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterModule_ProvideRetrofitInstanceFactory implements Factory<Retrofit> {
  private final RegisterModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RegisterModule_ProvideRetrofitInstanceFactory(RegisterModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each get takes a client from the provider and has the module build a Retrofit again, because
    // this class holds no earlier result.
    return provideRetrofitInstance(module, okHttpClientProvider.get());
  }

  public static RegisterModule_ProvideRetrofitInstanceFactory create(RegisterModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RegisterModule_ProvideRetrofitInstanceFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofitInstance(RegisterModule instance,
      OkHttpClient okHttpClient) {
    // A null Retrofit from the module throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideRetrofitInstance(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
