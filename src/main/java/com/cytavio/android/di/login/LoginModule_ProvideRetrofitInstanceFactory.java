/*
 * Builds the Retrofit that LoginModule provides from the OkHttpClient its provider yields, sitting
 * between the client and the two login API factories, which each take a Provider<Retrofit>.
 * AppModule's factory produces the same OkHttpClient type, so one client can reach this
 * login-scoped Retrofit from the app component.
 */
package com.cytavio.android.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LoginModule_ProvideRetrofitInstanceFactory implements Factory<Retrofit> {
  private final LoginModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public LoginModule_ProvideRetrofitInstanceFactory(LoginModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched from the provider on each get(), so this factory never stores one of
    // its own.
    return provideRetrofitInstance(module, okHttpClientProvider.get());
  }

  public static LoginModule_ProvideRetrofitInstanceFactory create(LoginModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new LoginModule_ProvideRetrofitInstanceFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofitInstance(LoginModule instance, OkHttpClient okHttpClient) {
    // A null Retrofit from the module throws here with this message, before either API factory can
    // use it.
    return Preconditions.checkNotNull(instance.provideRetrofitInstance(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
