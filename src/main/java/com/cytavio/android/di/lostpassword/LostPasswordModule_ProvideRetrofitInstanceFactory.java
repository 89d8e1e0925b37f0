/*
 * Turns an OkHttpClient from its provider into a Retrofit by calling
 * LostPasswordModule.provideRetrofitInstance. The instance path goes through create and get, and
 * the static provideRetrofitInstance serves callers that already hold a client.
 */
package com.cytavio.android.di.lostpassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LostPasswordModule_ProvideRetrofitInstanceFactory implements Factory<Retrofit> {
  private final LostPasswordModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public LostPasswordModule_ProvideRetrofitInstanceFactory(LostPasswordModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched from its provider on every get, and the module builds a new Retrofit
    // from it each time, since nothing is cached here.
    return provideRetrofitInstance(module, okHttpClientProvider.get());
  }

  public static LostPasswordModule_ProvideRetrofitInstanceFactory create(LostPasswordModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new LostPasswordModule_ProvideRetrofitInstanceFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofitInstance(LostPasswordModule instance,
      OkHttpClient okHttpClient) {
    // A null Retrofit from the module stops here with a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideRetrofitInstance(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
